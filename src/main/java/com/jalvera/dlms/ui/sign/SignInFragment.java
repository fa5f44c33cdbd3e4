package com.jalvera.dlms.ui.sign;

import app.common.core.adapter.PictureAdapter;
import app.common.core.databinding.FragmentSignInBinding;
import app.base.BaseFragment;
import app.common.core.viewmodel.MainActivityViewModel;
import app.common.core.viewmodel.SignInViewModel;
import app.common.core.widget.SpaceItemDecoration;
import a.c.a.h.e.b;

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
import com.jalvera.dlms.vo.PictureResult;
import com.jalvera.dlms.vo.PictureType;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import e.v.y;

import g.n.c.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class SignInFragment extends BaseFragment implements PictureAdapter.PictureListener {
    public SignInViewModel signInViewModel;
    public MainActivityViewModel mainViewModel;
    public final PictureAdapter pictureAdapter = new PictureAdapter(9);
    public HashMap viewCache;

    public static final SignInViewModel accessSignInViewModel(SignInFragment fragment) {
        SignInViewModel viewModel = fragment.signInViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        h_2.b("signInViewModel");
        throw null;
    }

    public static final void accessShowToast(SignInFragment fragment, int resId) {
        fragment.showToast(resId);
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
        ViewModel viewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        h_2.a(viewModel, "ViewModelProviders.of(th\u2026nInViewModel::class.java)");
        this.signInViewModel = (SignInViewModel) viewModel;
        SignInViewModel signInModel = this.signInViewModel;
        if (signInModel != null) {
            bindViewModel(signInModel);
            ViewModel viewModel2 = ViewModelProviders.of(E0()).get(MainActivityViewModel.class);
            h_2.a(viewModel2, "ViewModelProviders.of(re\u2026ityViewModel::class.java)");
            this.mainViewModel = (MainActivityViewModel) viewModel2;
            SignInViewModel signInModel2 = this.signInViewModel;
            if (signInModel2 != null) {
                signInModel2.getSignInSuccess().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        if (h_2.a((Boolean) o, Boolean.valueOf(true))) {
                            SignInFragment.accessShowToast(SignInFragment.this, R.string.sign_in_success);
                            NavHostFragment.a(SignInFragment.this).c();
                        }
                    }
                });
                MainActivityViewModel mainModel = this.mainViewModel;
                if (mainModel != null) {
                    mainModel.getPictureResult().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            PictureResult result = (PictureResult) o;
                            if ((result != null ? result.getPictureType() : null) == PictureType.SIGN_IN) {
                                SignInFragment.accessSignInViewModel(SignInFragment.this).updatePictures(result.getPictures());
                            }
                        }
                    });
                } else {
                    h_2.b("mainViewModel");
                    throw null;
                }
            } else {
                h_2.b("signInViewModel");
                throw null;
            }
        } else {
            h_2.b("signInViewModel");
            throw null;
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            h_2.a("inflater");
            throw null;
        }
        FragmentSignInBinding binding = FragmentSignInBinding.inflate(layoutInflater, viewGroup, false);
        SignInViewModel signInModel = this.signInViewModel;
        if (signInModel != null) {
            binding.setViewModel(signInModel);
            binding.a(this);
            MainActivityViewModel mainModel = this.mainViewModel;
            if (mainModel != null) {
                mainModel.getScanCodeResult().observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        ScanCodeResult result = (ScanCodeResult) o;
                        if ((result != null ? result.getScanCodeType() : null) == ScanCodeType.SIGN_IN_ORDER_NO) {
                            SignInFragment.accessSignInViewModel(SignInFragment.this).setOrderNo(result.getResult());
                        }
                    }
                });
                binding.btnScan.setOnClickListener(new ClickListener(0, this));
                binding.btnSignIn.setOnClickListener(new ClickListener(1, this));
                RecyclerView recyclerView = binding.recyclerView;
                h_2.a(recyclerView, "recyclerView");
                recyclerView.setLayoutManager(new GridLayoutManager(F0(), 4));
                PictureAdapter adapter = this.pictureAdapter;
                Resources resources = D();
                h_2.a(resources, "resources");
                adapter.itemSize = (resources.getDisplayMetrics().widthPixels - (D().getDimensionPixelSize(R.dimen.dp10) * 5)) / 4;
                binding.recyclerView.a(new SpaceItemDecoration(D().getDimensionPixelSize(R.dimen.dp10), false, 2));
                this.pictureAdapter.listener = this;
                RecyclerView recyclerView2 = binding.recyclerView;
                h_2.a(recyclerView2, "recyclerView");
                recyclerView2.setAdapter(this.pictureAdapter);
                SignInViewModel signInModel2 = this.signInViewModel;
                if (signInModel2 != null) {
                    signInModel2.getPictures().observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            List list = (List) o;
                            SignInFragment.this.pictureAdapter.setPictures(list);
                        }
                    });
                    h_2.a(binding, "FragmentSignInBinding.in\u2026\n            })\n        }");
                    return binding.e_4;
                }
                h_2.b("signInViewModel");
                throw null;
            }
            h_2.b("mainViewModel");
            throw null;
        }
        h_2.b("signInViewModel");
        throw null;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 31 && resultCode == -1) {
            List results = intent != null ? intent.getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result") : null;
            if (results != null) {
                Iterable<b> iterable = results;
                Collection arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (next instanceof a.c.a.h.e.c.b) {
                        arrayList.add(next);
                    }
                }
                SignInViewModel signInModel = this.signInViewModel;
                if (signInModel != null) {
                    signInModel.addPictures((List) arrayList);
                } else {
                    h_2.b("signInViewModel");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onItemClick(int index) {
        MainActivityViewModel mainModel = this.mainViewModel;
        if (mainModel != null) {
            SignInViewModel signInModel = this.signInViewModel;
            if (signInModel != null) {
                mainModel.setPreviewPictures((List) signInModel.getPictures().getValue());
                Bundle bundle = new Bundle();
                bundle.putBoolean("arg_can_delete", true);
                bundle.putInt("arg_delete_type", PictureType.SIGN_IN.ordinal());
                SignInViewModel signInModel2 = this.signInViewModel;
                if (signInModel2 == null) {
                    h_2.b("signInViewModel");
                    throw null;
                }
                Iterable iterable = (List) signInModel2.getPictures().getValue();
                ArrayList pictures;
                if (iterable != null) {
                    Collection arrayList = new ArrayList(y.a(iterable, 10));
                    for (a.c.a.h.e.c.b media : (Iterable<a.c.a.h.e.c.b>) iterable) {
                        arrayList.add(media.a_5);
                    }
                    pictures = new ArrayList(arrayList);
                } else {
                    pictures = null;
                }
                bundle.putStringArrayList("arg_pictures", pictures);
                bundle.putInt("arg_index", index);
                NavHostFragment.a(this).a(R.id.actionPicture, bundle);
                return;
            }
            h_2.b("signInViewModel");
            throw null;
        }
        h_2.b("mainViewModel");
        throw null;
    }

    @Override
    public void onAddClick() {
        a.c.a.h.d.a_2 config = new a.c.a.h.d.a_2(a.c.a.h.d.a_2.b.MULTI_IMG);
        config.i = R.drawable.camera;
        config.j = true;
        PictureAdapter adapter = this.pictureAdapter;
        int remaining = adapter.maxCount - (adapter.items != null ? adapter.items.size() : 0);
        if (remaining >= 1) {
            config.m = remaining;
        }
        a.c.a.d_2 boxing = a.c.a.d_2.a(config);
        boxing.a(F0(), BoxingActivity.class);
        a(boxing.a_5, 31);
    }

    @Override
    public void a(Bundle bundle) {
        this.F = true;
        setTitle(R.string.sign_in);
    }

    @Override
    public void f0() {
        super.f0();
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
        if (view == null) {
            view = K();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
