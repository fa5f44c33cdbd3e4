/*
 * Shows one transport order and its cargo list. It also lets the user refresh, edit or delete the
 * order. onCreate reads the order UUID from the navigation arguments and builds OrderViewModel2
 * through OrderUuidFactory with the app-wide repositories. onCreateView binds the layout to that
 * view model, so the view model must already exist. It also wires pull-to-refresh, the cargo grid,
 * the action buttons and the delete dialog. onActivityCreated needs the view to exist because it
 * sets up the toolbar menu and follows the loaded order. Toolbar lookups go through a lazily
 * filled view cache that is emptied when the view is destroyed.
 */
package com.jalvera.dlms.ui.order;

import app.core.ViewIds;
import app.ui.adapter.CargoListAdapter;
import app.ui.binding.OrderDetailBinding;
import app.ui.dialog.DeleteConfirmDialog;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import app.base.BaseFragment;
import app.order.nav.OrderDetailFragmentArgs;
import app.viewmodel.OrderViewModel2;
import app.viewmodel.factories.OrderUuidFactory;
import app.ui.decoration.GridSpacingItemDecoration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms_hg.R;

import java.util.HashMap;

import android.util.Log;

/**
 * 运单详情
 */
public final class OrderDetailFragment extends BaseFragment {

    public final CargoListAdapter cargoAdapter = new CargoListAdapter();
    public String orderUUID;
    public OrderViewModel2 orderDetailViewModel;
    public HashMap viewCache;

    // 供同包的监听器访问视图模型
    public static final OrderViewModel2 getOrderDetailViewModel(OrderDetailFragment fragment) {
        return fragment.orderDetailViewModel;
    }

    // 供同包的监听器显示提示
    public static final void showToast(OrderDetailFragment fragment, int resId) {
        fragment.showToast(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle is replaced by an empty one, so fromBundle always receives a
        // non-null Bundle.
        orderUUID = OrderDetailFragmentArgs.Companion.fromBundle(arguments == null ? new Bundle() : arguments).orderUUID;
        Log.d("OrderDetailFragment", "onCreate orderUUID:" + orderUUID);

        OrderRepository.Companion orderRepositoryCompanion = OrderRepository.Companion;
        Context context = requireContext();
        Context applicationContext = context.getApplicationContext();
        OrderRepository orderRepository = orderRepositoryCompanion.getInstance(applicationContext);
        UserViewModel.Companion userRepositoryCompanion = UserViewModel.Companion;
        Context context2 = requireContext();
        Context applicationContext2 = context2.getApplicationContext();
        UserViewModel userRepository = userRepositoryCompanion.getInstance(applicationContext2);
        // Scoping to this fragment means the provider reuses an existing OrderViewModel2 when
        // there is one. The factory only matters when a new one is created.
        ViewModel model = ViewModelProviders.of(this, new OrderUuidFactory(orderUUID, userRepository, orderRepository))
                .get(OrderViewModel2.class);
        orderDetailViewModel = (OrderViewModel2) model;
        observeViewModel(orderDetailViewModel);

        // These observers use the fragment, not its view, as lifecycle owner. They are registered
        // once per fragment instance.
        orderDetailViewModel.getNeedRefresh().observe(this, new BooleanObserver<>(0, this));
        orderDetailViewModel.getDeleted().observe(this, new BooleanObserver<>(1, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderDetailBinding binding = OrderDetailBinding.inflate(inflater, container, false);
        // onCreate runs before onCreateView, so the view model is already set here.
        binding.setViewModel(orderDetailViewModel);
        binding.setLifecycleOwner(this);

        //设置刷新功能
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
        // A swipe only triggers refresh. The spinner is driven by the refreshing flag observed
        // below.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> orderDetailViewModel.refresh());
        orderDetailViewModel.getRefreshing().observe(this, new RefreshStateObserver<>(binding));

        //设置货物列表
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(cargoAdapter);
        // Spacing is the dp10 dimension resource converted to pixels.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10), false, 2));

        // The three buttons share one listener class, told apart by index 0, 1 and 2.
        binding.totalFeeText.setOnClickListener(new DetailActionClickListener(0, this));
        binding.btnTrace.setOnClickListener(new DetailActionClickListener(1, this));
        binding.btnOrderAgain.setOnClickListener(new DetailActionClickListener(2, this));
        binding.statusLabel.setOnClickListener(v -> {

            // Any earlier dialog under the same tag is removed first, so repeated taps do not
            // stack dialogs. A fragment of another type under that tag is ignored.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("tag_delete_dialog");
            if (!(fragment instanceof DeleteConfirmDialog)) {
                fragment = null;
            }
            DeleteConfirmDialog previousDialog = (DeleteConfirmDialog) fragment;
            if (previousDialog != null) {
                getChildFragmentManager().beginTransaction().remove(previousDialog).commit();
            }

            DeleteConfirmDialog.Companion companion = DeleteConfirmDialog.Companion;
            String message = getString(R.string.whether_confirm_to_delete_this_waybill);
            DeleteConfirmDialog dialog = DeleteConfirmDialog.Companion.newInstance$default(companion, message, null, 2);
            // Confirming only starts the delete. Its result arrives through getDeleted, where
            // BooleanObserver index 1 shows the toast and leaves the screen.
            dialog.confirmListener = (dialogInterface, which) -> orderDetailViewModel.delete();
            dialog.show(getChildFragmentManager(), "tag_delete_dialog");
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is looked up here rather than in onCreate because findCachedViewById needs
        // getView(), which is only set after onCreateView.
        setToolbarTitle(R.string.transport_order_detail);

        ((Toolbar) findCachedViewById(ViewIds.toolbar)).inflateMenu(R.menu.menu_fragment_order_detail);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setOnMenuItemClickListener(item -> {
            // Edit opens the create destination in update mode with the current order, and returns
            // true to consume the click. Any other item returns false.
            if (item.getItemId() == R.id.actionEdit) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("arg_is_update", true);
                bundle.putParcelable("arg_waybill", orderDetailViewModel.getOrder().getValue());
                NavHostFragment.findNavController(this).navigate(R.id.actionCreate, bundle);
                return true;
            }

            return false;
        });

        // Observed with the view's lifecycle owner, so this observer is dropped when the view is
        // destroyed.
        orderDetailViewModel.getOrder().observe(getViewLifecycleOwner(), it -> {
            // A null order clears the cargo list.
            cargoAdapter.submitList(it != null ? it.getCargoes() : null);
            MenuItem findItem = ((Toolbar) findCachedViewById(ViewIds.toolbar)).getMenu().findItem(R.id.actionEdit);
            // Edit stays hidden until a loaded order reports that it can be updated.
            if (findItem != null) findItem.setVisible(it != null && it.getCanUpdate());
        });
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedViewById(int i) {
        // The cache is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is gone, this returns null and caches nothing.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A null result from findViewById is stored too, but a later call sees null and
            // searches again.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that views from the destroyed hierarchy are not returned for the next one.
        clearFindViewByIdCache();
    }
}
