/*
 * Order search screen. The user can type a query, scan a waybill code or tap a saved search tag,
 * and every one of these paths ends in performSearch. performSearch hands the text to
 * OrderViewModel and collapses the history panel. onCreate must run before the listeners and
 * callbacks fire, because it fills viewModel and mainViewModel, which they read. Results arrive as
 * a paged list fed to OrderListAdapter, whose row callbacks either navigate or call the view
 * model. Views are looked up through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package com.jalvera.dlms.ui.order;

import app.core.ViewIds;
import app.ui.adapter.OrderListAdapter;
import app.base.BaseFragment;
import app.order.nav.OrderDirections;
import app.order.nav.OrderSearchClickListener;
import app.order.nav.TagAdapter;
import app.ui.dialog.DeleteConfirmDialog;
import app.viewmodel.MainViewModel;
import app.viewmodel.OrderViewModel;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class OrderSearchFragment extends BaseFragment
        implements OrderListAdapter.OrderActionListener {
    /**
     * Set in onCreate and null before that. Each read checks for null and throws a Kotlin
     * uninitialized-property error naming this field.
     */
    public OrderViewModel viewModel;
    /**
     * Scoped to the activity, so other fragments of the same activity share it; the scan result
     * observer reads from it.
     */
    public MainViewModel mainViewModel;
    /**
     * The adapter is built with this fragment as its action listener, so row buttons land in the
     * on...Order methods below.
     */
    public final OrderListAdapter adapter = new OrderListAdapter(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the instance outlives configuration changes but is not
        // shared with other screens.
        ViewModel viewModel = ViewModelProviders.of(this)
                .get(OrderViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th…rchViewModel::class.java)");
        this.viewModel = (OrderViewModel) viewModel;

        viewModel = ViewModelProviders.of(requireActivity())
                .get(MainViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(re…ityViewModel::class.java)");
        mainViewModel = (MainViewModel) viewModel;

        OrderViewModel orderViewModel = this.viewModel;
        if (orderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        observeBaseViewModel(orderViewModel);

        orderViewModel = this.viewModel;
        if (orderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The owner is the fragment, not its view, so this observer stays registered across view
        // recreation. Each true value triggers retryLoad, while false and null are ignored because
        // areEqual handles null.
        orderViewModel.getLoading2().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (Intrinsics.areEqual(loading, true)) {
                    OrderViewModel viewModel = OrderSearchFragment.this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }
                    viewModel.retryLoad();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A null inflater makes checkNotNullParameter throw its null-parameter exception, so the
        // following throw is never reached.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_order_search, container, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Push the app bar below the status bar.
        Rect frame = new Rect();
        Window window;
        View view;
        Activity activity = getActivity();
        // If the activity, window or decor view is null, frame stays all zeros and the app bar
        // gets no top padding.
        if (activity != null &&
                (window = activity.getWindow()) != null &&
                (view = window.getDecorView()) != null) {
            // Only frame.top is used below. For example, a top of 72 gives the app bar 72 pixels
            // of top padding.
            view.getWindowVisibleDisplayFrame(frame);
        }

        view = findCachedViewById(ViewIds.appBarLayout);
        view.setPadding(0, frame.top, 0, 0);

        view = findCachedViewById(ViewIds.txtCancel);
        // Cancel uses the shared listener with code 0, which navigates up.
        view.setOnClickListener(OrderSearchFragment$ActionClickListener.cancelListener);

        view = findCachedViewById(ViewIds.viewMasker);
        // Tapping the mask behind the history panel closes that panel.
        view.setOnClickListener(new OrderSearchFragment$HistoryClickListener(0, this));

        // The same view reference, the search box, also receives the focus listener below.
        view = findCachedViewById(ViewIds.editSearchText);
        ((EditText) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key is handled. Returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view = findCachedViewById(ViewIds.editSearchText);
                    String text = ((EditText) view).getText().toString();
                    performSearch(OrderSearchFragment.this, text);
                    return true;
                }
                return false;
            }
        });
        // The history panel is visible exactly while the search box has focus. performSearch and
        // the mask listener also hide it explicitly after moving focus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                View lytRecord = findCachedViewById(ViewIds.lytRecord);
                lytRecord.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        view = findCachedViewById(ViewIds.imgScan);
        // A scanned result of type WAYBILL_SEARCH is handled by the observer on mainViewModel at
        // the end of this method.
        view.setOnClickListener(OrderSearchFragment$ActionClickListener.scanListener);

        view = findCachedViewById(ViewIds.txtClear);
        // Clear goes through a confirmation dialog before history is wiped.
        view.setOnClickListener(new OrderSearchFragment$HistoryClickListener(1, this));

        RecyclerView recyclerView;
        recyclerView = (RecyclerView) findCachedViewById(ViewIds.recyclerView);
        recyclerView.setAdapter(adapter);

        OrderViewModel orderViewModel;
        orderViewModel = this.viewModel;
        if (orderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // These observers use the view lifecycle owner, so they detach when the view is destroyed
        // and are not added twice when the view is recreated.
        orderViewModel.getPagedList().observe(getViewLifecycleOwner(), new Observer<PagedList<Order>>() {
            @Override
            public void onChanged(PagedList<Order> syncState) {
                adapter.submitList(syncState);
            }
        });

        orderViewModel = this.viewModel;
        if (orderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        orderViewModel.getShowEmpty().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                View view = findCachedViewById(ViewIds.lytEmpty);
                // Both null and false hide the empty placeholder.
                view.setVisibility(Intrinsics.areEqual(show, true) ? View.VISIBLE : View.GONE);
            }
        });

        orderViewModel = this.viewModel;
        if (orderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        orderViewModel.getSearchKeyTexts().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> texts) {
                // A null list leaves the current tags untouched.
                if (texts != null) {
                    TagFlowLayout flowLayout = (TagFlowLayout) findCachedViewById(ViewIds.tagFlowLayout);
                    flowLayout.setAdapter(new TagAdapter(texts, texts));
                }
            }
        });

        TagFlowLayout flowLayout;
        flowLayout = (TagFlowLayout) findCachedViewById(ViewIds.tagFlowLayout);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag text is looked up in the list the LiveData currently holds. The click is
                // consumed, returning true, even when that list is null.
                List<String> texts = getViewModel(OrderSearchFragment.this).getSearchKeyTexts().getValue();
                if (texts != null) {
                    String text = texts.get(position);
                    performSearch(OrderSearchFragment.this, text);
                }
                return true;
            }
        });

        MainViewModel viewModel = this.mainViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
        }
        viewModel.getScanCodeResult().observe(getViewLifecycleOwner(), new Observer<ScanCodeResult>() {
            @Override
            public void onChanged(ScanCodeResult result) {
                // A null result or a scan of any other type is ignored, so scans made for other
                // purposes through the shared view model do not start a search here.
                ScanCodeType type = result != null ? result.getScanCodeType() : null;
                if (type == ScanCodeType.WAYBILL_SEARCH) {
                    View view;
                    view = findCachedViewById(ViewIds.editSearchText);
                    EditText editText = (EditText) view;
                    // The scanned text is put into the search box before searching, so the box
                    // shows the query that ran.
                    editText.setText(result.getResult());
                    performSearch(OrderSearchFragment.this, result.getResult());
                }
            }
        });
    }

    /**
     * The whole order is passed as a Parcelable under arg_waybill, so the destination must read
     * that same key.
     */
    @Override
    public void onViewOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_waybill", item);
        NavHostFragment.findNavController(this).navigate(R.id.actionOrderCreate, bundle);
    }

    /**
     * Calls completeOrder on the view model with the order's UUID; this does not navigate.
     */
    @Override
    public void onEditOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        OrderViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.completeOrder(item.getUUID());
    }

    /**
     * Navigates to the trace destination, identified by the order's UUID.
     */
    @Override
    public void onCancelOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        NavHostFragment.findNavController(this).navigate(OrderDirections.Companion.actionOrderTrace(item.getUUID()));
    }

    /**
     * Navigates to the detail destination, identified by the order's UUID.
     */
    @Override
    public void onConfirmOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        NavHostFragment.findNavController(this).navigate(OrderDirections.Companion.actionOrderDetail(item.getUUID()));
    }

    /**
     * Calls cancelOrder on the view model with the order's UUID.
     */
    @Override
    public void onShipOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        OrderViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.cancelOrder(item.getUUID());
    }

    @Override
    public void onDeleteOrder(final Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        // Any dialog still under this tag is removed first, so the dialog shown next is newly
        // bound to this item.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_delete_dialog");
        DeleteConfirmDialog dialog = fragment instanceof DeleteConfirmDialog ? (DeleteConfirmDialog) fragment : null;
        if (dialog != null) {
            getChildFragmentManager().beginTransaction().remove(dialog).commit();
        }

        DeleteConfirmDialog.Companion companion = DeleteConfirmDialog.Companion;
        String message = getString(R.string.whether_confirm_to_delete_this_waybill);
        Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.wheth…m_to_delete_this_waybill)");
        // The mask 2 tells the Kotlin default helper to use the default value for the second
        // parameter, so the null passed there is not used.
        DeleteConfirmDialog newInstance = DeleteConfirmDialog.Companion.newInstance$default(companion, message, null, 2);

        dialog = newInstance;
        // The listener captures item, so confirming deletes the order whose row was tapped.
        dialog.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                OrderViewModel viewModel = OrderSearchFragment.this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                viewModel.deleteOrder(item.getUUID());
            }
        };
        dialog.show(this.getChildFragmentManager(), "tag_delete_dialog");
    }

    /**
     * Static so that listeners can start a search. It sends the text unchanged to the view model,
     * moves focus to the cancel text, hides the history panel and closes the keyboard.
     */
    public static final void performSearch(OrderSearchFragment fragment, String text) {
        OrderViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.search(text);

        View view = fragment.findCachedViewById(ViewIds.txtCancel);
        ((TextView) view).requestFocus();

        view = fragment.findCachedViewById(ViewIds.lytRecord);
        view.setVisibility(View.GONE);

        fragment.hideKeyboard();
    }

    /**
     * Unlike onDeleteOrder, an existing dialog under this tag is reused and a new one is built
     * only when none is found. In both cases it is shown under the same tag.
     */
    public static final void showClearDialog(final OrderSearchFragment fragment) {
        DeleteConfirmDialog dialog;
        Fragment fragment2 = fragment.getChildFragmentManager().findFragmentByTag("tag_clear_dialog");
        dialog = fragment2 instanceof DeleteConfirmDialog ? (DeleteConfirmDialog) fragment2 : null;
        if (dialog == null) {
            DeleteConfirmDialog.Companion companion = DeleteConfirmDialog.Companion;
            String message = fragment.getString(R.string.whether_confirm_to_clear_all_history_record);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.wheth…clear_all_history_record)");
            DeleteConfirmDialog dialog2 = DeleteConfirmDialog.Companion.newInstance$default(companion, message, null, 2);
            OrderSearchClickListener confirmListener = new OrderSearchClickListener(fragment);
            dialog2.confirmListener = confirmListener;
            dialog = dialog2;
        }

        dialog.show(fragment.getChildFragmentManager(), "tag_clear_dialog");
    }

    /**
     * Accessor for code outside this class, such as the tag click listener, with the same
     * uninitialized check as direct reads.
     */
    public static final OrderViewModel getViewModel(OrderSearchFragment fragment) {
        OrderViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Maps layout ids to views. The map is created on first lookup and emptied, not dropped, in
     * onDestroyView.
     */
    public HashMap viewCache;
    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops views from the destroyed hierarchy from being returned
        // after the view is recreated.
        clearCachedViews();
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed.
    @Override
    public View findCachedViewById(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(resId);
        // A stored null looks the same as a miss, so an id absent from the layout is searched
        // again on every call.
        if (view == null) {
            view = getView();
            if (view == null) {
                // With no root view, before onCreateView or after destruction, null is returned
                // and nothing is cached.
                return null;
            }
            view = view.findViewById(resId);
            // Ids are autoboxed to Integer keys.
            this.viewCache.put(resId, view);
        }
        return view;
    }
}
