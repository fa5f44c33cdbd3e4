/*
 * Shows one tab of a paged order list and routes taps on list items either to view-model calls or
 * to navigation. The tab index comes from the arguments written by Companion.newInstance. onCreate
 * uses that index, the shared user view model and the order repository to build OrderListViewModel
 * through OrderTypeFactory. onActivityCreated then connects the swipe refresh, the RecyclerView
 * adapter and three LiveData streams to the view, so the model has to exist by then. View lookups
 * go through an id-keyed cache that onDestroyView empties.
 */
package app.order.nav;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.core.ViewIds;
import app.data.ResourceStatus;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.ui.adapter.OrderListAdapter;
import app.ui.dialog.DeleteConfirmDialog;
import app.viewmodel.OrderListViewModel;
import app.viewmodel.factories.OrderTypeFactory;

import com.jalvera.dlms.ui.order.OrderFragment;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class OrderListFragment extends BaseFragment implements OrderListAdapter.OrderActionListener {
    public static final Companion Companion = new Companion(null);
    /**
     * 视图缓存
     */
    public HashMap viewCache;
    /**
     * Null until onCreate assigns it; the accessors below throw an uninitialized-property error if
     * it is read before then.
     */
    public OrderListViewModel orderListViewModel;

    /**
     * Defaults to ALL and is replaced in onCreate whenever arguments are present.
     */
    public OrderFragment.OrderTab orderType;
    /**
     * Built once per fragment, with this fragment as the listener, so it outlives a destroyed view
     * and is attached to each new RecyclerView in onActivityCreated.
     */
    public final OrderListAdapter orderAdapter;

    public OrderListFragment() {
        this.orderType = OrderFragment.OrderTab.ALL;
        this.orderAdapter = new OrderListAdapter(this);
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        // When arguments exist, the stored int indexes OrderTab.values(). A missing key reads as 0
        // and gives the first constant. An index past the last constant throws
        // ArrayIndexOutOfBoundsException. Example: newInstance(1) selects values()[1].
        Bundle args = this.getArguments();
        if (args != null) {
            int type = args.getInt("order_type");
            this.orderType = OrderFragment.OrderTab.values()[type];
        }

        OrderFragment.OrderTab tab = this.orderType;
        UserViewModel userViewModel = UserViewModel.companion.getInstance(
                this.requireContext().getApplicationContext());
        OrderRepository orderRepository = OrderRepository.companion.getInstance(
                this.requireContext().getApplicationContext());

        // ViewModelProviders calls the factory only when no OrderListViewModel is stored for this
        // fragment yet, so after a configuration change the existing model and its tab are kept
        // and the new tab and instances are not used.
        ViewModel model = ViewModelProviders.of(this, new OrderTypeFactory(tab, userViewModel, orderRepository))
                .get(OrderListViewModel.class);
        // A null model fails here at once with the expression named in the message.
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…istViewModel::class.java)");
        this.orderListViewModel = (OrderListViewModel) model;
        this.observePlainViewModel(this.orderListViewModel);
        // Observed with the fragment as owner, so this observer lasts for the fragment's whole
        // life rather than for one view. A true value triggers retry; false or null does nothing.
        this.orderListViewModel.getLoading4().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (Intrinsics.areEqual((Boolean) o, Boolean.valueOf(true))) {
                    OrderListFragment.getOrderListViewModel(OrderListFragment.this).retry();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            // A null inflater is reported by parameter name and the call ends with an exception.
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 标记生命周期回调已调用
        super.onActivityCreated(savedInstanceState);

        ((SwipeRefreshLayout) this.findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        // Pull-to-refresh reruns the load through retry, the same call the loading
                        // flag triggers in onCreate.
                        OrderListFragment.getOrderListViewModel(OrderListFragment.this).retry();
                    }
                });
        ((SwipeRefreshLayout) this.findCachedViewById(ViewIds.swipeRefreshLayout)).setColorSchemeResources(new int[]{
                R.color.color_primary
        });
        // findCachedViewById returns null while no view exists; this check turns that into an
        // immediate exception naming the view.
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.orderRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "orderRecyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter) this.orderAdapter);
        OrderListViewModel viewModel = this.orderListViewModel;
        // The field is re-read and checked before each observer; a null here means onCreate never
        // assigned the model.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderListViewModel");
            throw null;
        }

        // These observers use the view's lifecycle owner, so they are dropped when the view is
        // destroyed and a recreated view does not collect duplicate callbacks.
        viewModel.getPagedList().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                PagedList pagedList = (PagedList) t;
                // Each emitted PagedList replaces the list the adapter is showing.
                OrderListFragment.this.orderAdapter.submitList(pagedList);
            }
        });
        viewModel = this.orderListViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderListViewModel");
            throw null;
        }

        viewModel.getRefreshState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                ResourceStatus it = (ResourceStatus) t;
                SwipeRefreshLayout layout = (SwipeRefreshLayout) OrderListFragment.this.findCachedViewById(ViewIds.swipeRefreshLayout);
                Intrinsics.checkNotNullExpressionValue(layout, "swipeRefreshLayout");
                boolean refreshing = false;
                // Only a non-null status that reports loading shows the spinner; a null or any
                // other status hides it.
                if (it != null && it.isLoading()) {
                    refreshing = true;
                }

                layout.setRefreshing(refreshing);
            }
        });
        viewModel = this.orderListViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderListViewModel");
            throw null;
        }

        viewModel.getShowEmpty().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object t) {
                Boolean showEmpty = (Boolean) t;
                // A null value leaves the empty layout as it is; true sets it VISIBLE (0) and
                // false sets it GONE (8).
                if (showEmpty != null) {
                    boolean empty = showEmpty;
                    View emptyView = OrderListFragment.this.findCachedViewById(ViewIds.emptyLayout);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "emptyLayout");
                    emptyView.setVisibility(empty ? 0 : 8);
                }

            }
        });
    }

    @Override
    public void onEditOrder(Order item) {
        // Each item callback rejects a null item by parameter name before it reads the item's
        // UUID.
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        OrderListViewModel viewModel = this.orderListViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderListViewModel");
            throw null;
        } else {
            viewModel.cancelOrder(item.getUUID());
        }
    }

    @Override
    public void onCancelOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        NavHostFragment.findNavController(this).navigate(OrderDirections.Companion.actionOrderTrace(item.getUUID()));
    }

    @Override
    public void onViewOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        Bundle bundle = new Bundle();
        // The whole Order goes as a Parcelable under arg_waybill to the actionOrderCreate
        // destination, rather than just its UUID.
        bundle.putParcelable("arg_waybill", item);
        NavHostFragment.findNavController(this).navigate(R.id.actionOrderCreate, bundle);
    }

    @Override
    public void onConfirmOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        NavHostFragment.findNavController(this).navigate(OrderDirections.Companion.actionOrderDetail(item.getUUID()));
    }

    @Override
    public void onShipOrder(Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }

        OrderListViewModel viewModel = this.orderListViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderListViewModel");
            throw null;
        } else {
            viewModel.rejectOrder(item.getUUID());
        }
    }

    @Override
    public void onDeleteOrder(final Order item) {
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        // Any dialog still registered under tag_delete_dialog in the child fragment manager is
        // removed before a new one is shown under the same tag.
        Fragment fragment = this.getChildFragmentManager().findFragmentByTag("tag_delete_dialog");

        DeleteConfirmDialog existing = (DeleteConfirmDialog) (fragment instanceof DeleteConfirmDialog ? fragment : null);
        if (existing != null) {
            this.getChildFragmentManager().beginTransaction().remove((Fragment) existing).commit();
        }

        DeleteConfirmDialog.Companion companion = DeleteConfirmDialog.companion;
        String message = this.getString(R.string.whether_confirm_to_delete_this_waybill);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.wheth…m_to_delete_this_waybill)");
        DeleteConfirmDialog dialog = DeleteConfirmDialog.Companion.newInstance(companion, message, null, 2);
        // The listener is set after the dialog is created. It captures the final item and passes
        // that item's UUID to the view model through the static accessor when the dialog reports a
        // click.
        dialog.listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                OrderListFragment.getOrderListViewModel(OrderListFragment.this).acceptOrder(item.getUUID());
            }
        };
        dialog.show(this.getChildFragmentManager(), "tag_delete_dialog");
    }

    @Override
    public void clearCachedViews() {
        // Null before the first lookup, so there is nothing to clear.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so lookups for a later view search the new
        // hierarchy instead of returning views from the old one.
        this.clearCachedViews();
    }

    @Override
    public View findCachedViewById(int i) {
        // The map is created on first use. Example: the first call for swipeRefreshLayout misses,
        // finds the view under getView() and stores it; later calls return the stored view without
        // searching.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view1 = this.getView();
            // Before the view exists or after it is destroyed there is no root view, so null is
            // returned and nothing is cached.
            if (view1 == null) {
                return null;
            }

            view = view1.findViewById(i);

            // A null result from findViewById is stored too, but it reads back as a miss, so the
            // next call searches again.
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    /**
     * Static accessor used by the anonymous listeners; it throws if the view model has not been
     * assigned yet.
     */
    public static final OrderListViewModel getOrderListViewModel(OrderListFragment fragment) {
        OrderListViewModel viewModel = fragment.orderListViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderListViewModel");
            throw null;
        }

        return viewModel;
    }

    /** Companion.newInstance as Kotlin callers reach it (the Java field Companion is hidden there by the class). */
    public static OrderListFragment newInstance(int type) {
        return Companion.newInstance(type);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Stores the tab index under order_type, the key that onCreate reads back into orderType.
         */
        public final OrderListFragment newInstance(int type) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle args = new Bundle();
            args.putInt("order_type", type);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
