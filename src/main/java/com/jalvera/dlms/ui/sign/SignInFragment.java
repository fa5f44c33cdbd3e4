/*
 * Drives the sign-in screen. The screen has a transport order number filled by scanning, a sign-in
 * type chosen from a dialog, and photos picked or taken with the Boxing picker, all bound to
 * OrderCreateViewModel. onCreate must run before onCreateView, because it obtains the
 * fragment-scoped OrderCreateViewModel and the activity-scoped MainViewModel that every later
 * method reads. Results from other screens arrive through MainViewModel: scanned codes tagged
 * SIGN_IN_ORDER_NO set the transport order, and picture lists tagged SIGN_IN replace the pictures.
 * A true submit result shows a success toast and navigates up.
 */
package com.jalvera.dlms.ui.sign;

import app.ui.adapter.PictureChooserAdapter;
import app.ui.binding.SignInBindingBase;
import app.base.BaseFragment;
import app.viewmodel.MainViewModel;
import app.viewmodel.OrderCreateViewModel;
import app.ui.decoration.GridSpacingItemDecoration;
import com.bilibili.boxing.model.entity.BaseMedia;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.jalvera.dlms.vo.PictureResult;
import com.jalvera.dlms.vo.PictureType;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class SignInFragment extends BaseFragment implements PictureChooserAdapter.PictureChooserListener {
    /**
     * Set in onCreate. Each read throws an uninitialized-property exception if that has not
     * happened yet.
     */
    public OrderCreateViewModel signInViewModel;
    /**
     * Scoped to the host activity, so other screens can post scan and picture results to it.
     */
    public MainViewModel mainViewModel;
    /**
     * Created with 9. onCameraClick reads the adapter's maxCount and items to limit how many more
     * pictures may be picked.
     */
    public final PictureChooserAdapter pictureAdapter = new PictureChooserAdapter(9);
    public HashMap viewCache;

    /**
     * These static accessors let the anonymous observers reach the view model and the toast,
     * applying the same null check as the rest of the class.
     */
    public static final OrderCreateViewModel accessSignInViewModel(SignInFragment fragment) {
        OrderCreateViewModel viewModel = fragment.signInViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
        throw null;
    }

    public static final void accessShowToast(SignInFragment fragment, int resId) {
        fragment.showToast(resId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but is separate for each fragment instance.
        ViewModel viewModel = ViewModelProviders.of(this).get(OrderCreateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th\u2026nInViewModel::class.java)");
        this.signInViewModel = (OrderCreateViewModel) viewModel;
        OrderCreateViewModel signInModel = this.signInViewModel;
        if (signInModel != null) {
            // Hands the view model to BaseFragment's observeBaseViewModel before any other
            // observer is added.
            observeBaseViewModel(signInModel);
            ViewModel viewModel2 = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProviders.of(re\u2026ityViewModel::class.java)");
            this.mainViewModel = (MainViewModel) viewModel2;
            OrderCreateViewModel signInModel2 = this.signInViewModel;
            if (signInModel2 != null) {
                // Observed with the fragment as lifecycle owner, so the observer lasts for the
                // fragment's whole life rather than for each view. Null or false results are
                // ignored.
                signInModel2.getSubmitResult().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        if (Intrinsics.areEqual((Boolean) o, Boolean.valueOf(true))) {
                            SignInFragment.accessShowToast(SignInFragment.this, R.string.sign_in_success);
                            NavHostFragment.findNavController(SignInFragment.this).navigateUp();
                        }
                    }
                });
                MainViewModel mainModel = this.mainViewModel;
                if (mainModel != null) {
                    // Only picture results tagged SIGN_IN are applied, so results posted to the
                    // shared MainViewModel for other picture types are skipped.
                    mainModel.getPictureResult().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            PictureResult result = (PictureResult) o;
                            if ((result != null ? result.getPictureType() : null) == PictureType.SIGN_IN) {
                                SignInFragment.accessSignInViewModel(SignInFragment.this).setPictures(result.getPictures());
                            }
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // Data binding ties the layout to the view model. With this fragment as lifecycle owner,
        // bound LiveData values refresh the views.
        SignInBindingBase binding = SignInBindingBase.inflate(layoutInflater, viewGroup, false);
        OrderCreateViewModel signInModel = this.signInViewModel;
        if (signInModel != null) {
            binding.setViewModel(signInModel);
            binding.setLifecycleOwner(this);
            MainViewModel mainModel = this.mainViewModel;
            if (mainModel != null) {
                // Only scan results of type SIGN_IN_ORDER_NO, the type requested by ClickListener
                // action 0, set the transport order.
                mainModel.getScanCodeResult().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        ScanCodeResult result = (ScanCodeResult) o;
                        if ((result != null ? result.getScanCodeType() : null) == ScanCodeType.SIGN_IN_ORDER_NO) {
                            SignInFragment.accessSignInViewModel(SignInFragment.this).setTransportOrder(result.getResult());
                        }
                    }
                });
                // Action codes 0 and 1 select the scan branch and the type-dialog branch of
                // ClickListener.
                binding.scanImage.setOnClickListener(new ClickListener(0, this));
                binding.typeNameText.setOnClickListener(new ClickListener(1, this));
                RecyclerView recyclerView = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                PictureChooserAdapter adapter = this.pictureAdapter;
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Four columns with five dp10 gaps, two at the edges and three between. For
                // example, on a 1080 px wide screen with a dp10 of 30 px, (1080 - 150) / 4 gives
                // 232 px per image.
                adapter.imageHeight = (resources.getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.dp10) * 5)) / 4;
                binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10), false, 2));
                // The fragment receives picture clicks and camera clicks from the adapter.
                this.pictureAdapter.listener = this;
                RecyclerView recyclerView2 = binding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
                recyclerView2.setAdapter(this.pictureAdapter);
                OrderCreateViewModel signInModel2 = this.signInViewModel;
                if (signInModel2 != null) {
                    // Each change to the view model's picture list replaces the adapter's items,
                    // so the view model remains the one holder of the selection.
                    signInModel2.getPictures().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            List list = (List) o;
                            SignInFragment.this.pictureAdapter.setItems(list);
                        }
                    });
                    Intrinsics.checkNotNullExpressionValue(binding, "FragmentSignInBinding.in\u2026\n            })\n        }");
                    return binding.getRoot();
                }
                Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 31 is the request code passed in onCameraClick, and -1 is Activity.RESULT_OK. Cancelled
        // or unrelated results are ignored.
        if (requestCode == 31 && resultCode == -1) {
            List results = intent != null ? intent.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result") : null;
            if (results != null) {
                Iterable<BaseMedia> iterable = results;
                // Keeps only the ImageMedia entries from the picker's result list. An empty
                // filtered list is still passed to addPictures.
                Collection arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (next instanceof ImageMedia) {
                        arrayList.add(next);
                    }
                }
                OrderCreateViewModel signInModel = this.signInViewModel;
                if (signInModel != null) {
                    signInModel.addPictures((List) arrayList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onPictureClick(int index) {
        MainViewModel mainModel = this.mainViewModel;
        if (mainModel != null) {
            OrderCreateViewModel signInModel = this.signInViewModel;
            if (signInModel != null) {
                // The full picture list goes to MainViewModel before navigating to the picture
                // screen.
                mainModel.setPictureList((List) signInModel.getPictures().getValue());
                Bundle bundle = new Bundle();
                bundle.putBoolean("arg_can_delete", true);
                // The picture type is passed as its ordinal; SIGN_IN is the tag this fragment
                // filters picture results on.
                bundle.putInt("arg_delete_type", PictureType.SIGN_IN.ordinal());
                OrderCreateViewModel signInModel2 = this.signInViewModel;
                if (signInModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
                    throw null;
                }
                Iterable iterable = (List) signInModel2.getPictures().getValue();
                ArrayList pictures;
                if (iterable != null) {
                    // Builds a list of file paths in the same order as the pictures, so arg_index
                    // points at the clicked one. With no picture list yet, a null list is stored.
                    Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ImageMedia media : (Iterable<ImageMedia>) iterable) {
                        arrayList.add(media.getPath());
                    }
                    pictures = new ArrayList(arrayList);
                } else {
                    pictures = null;
                }
                bundle.putStringArrayList("arg_pictures", pictures);
                bundle.putInt("arg_index", index);
                NavHostFragment.findNavController(this).navigate(R.id.actionPicture, bundle);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
        throw null;
    }

    @Override
    public void onCameraClick() {
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
        config.needCamera(R.drawable.camera);
        PictureChooserAdapter adapter = this.pictureAdapter;
        // Counts the remaining slots: with a maxCount of 9 and 3 items, 6 more may be picked. A
        // null item list counts as empty.
        int remaining = adapter.maxCount - (adapter.items != null ? adapter.items.size() : 0);
        // When no slots remain, withMaxCount is not called and the picker keeps its own limit.
        if (remaining >= 1) {
            config.withMaxCount(remaining);
        }
        Boxing boxing = Boxing.of(config);
        boxing.withIntent(requireContext(), BoxingActivity.class);
        // The picked images come back through onActivityResult under request code 31.
        startActivityForResult(boxing.getIntent(), 31);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the title once the host activity has been created.
        setTitle(R.string.sign_in);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that none from the destroyed hierarchy are returned later.
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A miss, including a cached null, searches the current root view. With no root view, null
        // is returned and nothing is cached.
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
