/*
 * Builds the home screen. onCreate obtains the fragment-scoped MibedexViewModel2; onCreateView
 * then inflates the binding, wires the header shortcuts, the abnormality card and a grid menu to
 * navigation actions, and subscribes the marquee and banner to view-model LiveData. The view model
 * must be set in onCreate before onCreateView or onStart read it, or those calls throw. onStart
 * and onStop start and pause banner auto-play through a per-view lookup cache that onDestroyView
 * empties.
 */
package com.jalvera.dlms.ui;

import app.core.ViewIds;
import app.ui.adapter.ContainerViewHolder;
import app.ui.adapter.MainMenuAdapter;
import app.base.OrderDirections;
import app.ui.binding.MainFragmentBinding;
import app.ui.decoration.GridSpacingItemDecoration;
import app.viewmodel.MibedexViewModel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.ui.order.OrderFragment;
import com.jalvera.dlms.vo.MainMenuVo;
import com.jalvera.dlms_hg.R;
import com.youth.banner.Banner;

import androidx.navigation.Navigation;

import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends Fragment {
    /**
     * Set in onCreate; each read below checks it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public MibedexViewModel2 viewModel;
    /**
     * Lazily created map from view id to the View found under getView(); emptied in onDestroyView.
     */
    public HashMap cachedViews;
    /**
     * Seven entries of icon, label and navigation action; in the four-column grid below they lay
     * out as a row of four and a row of three.
     */
    public final List<MainMenuVo> mainMenuItems = CollectionsKt.listOf(new MainMenuVo(R.drawable.create_order, R.string.type_in_transport_order, R.id.actionCreateOrder),
            new MainMenuVo(R.drawable.trace, R.string.trace_query, R.id.actionTrace),
            new MainMenuVo(R.drawable.mibedex, R.string.abnormal_order, R.id.actionAbnormality),
            new MainMenuVo(R.drawable.sign2, R.string.sign_in, R.id.actionSignReceive),
            new MainMenuVo(R.drawable.contacts3, R.string.address_book, R.id.actionContacts),
            new MainMenuVo(R.drawable.customer, R.string.customer_manage, R.id.actionCustomer),
            new MainMenuVo(R.drawable.ticket, R.string.take_ticket, R.id.actionTicketList));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        final MainFragmentBinding binding = MainFragmentBinding.inflate(inflater, container, false);
        MibedexViewModel2 mainViewModel = viewModel;
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        binding.setViewModel(mainViewModel);
        binding.setLifecycleOwner(this);
        // Both the user name and the station name open the same user-info action.
        binding.txtUserName.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.actionUserInfo));
        binding.txtStationName.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.actionUserInfo));
        binding.imgSetting.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.actionSetting));
        // Each order tab gets one NavDirections built from the tab's ordinal and shared by its
        // image and its label; the distinct indexes only choose the switch branch.
        NavDirections allOrderDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.ALL.ordinal());
        binding.imgWhole.setOnClickListener(new MainFragment$NavigateClickListener(0, allOrderDirections));
        binding.txtWhole.setOnClickListener(new MainFragment$NavigateClickListener(1, allOrderDirections));
        NavDirections pendingSendDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.PENDING_SEND.ordinal());
        binding.imgPendingSend.setOnClickListener(new MainFragment$NavigateClickListener(2, pendingSendDirections));
        binding.txtPendingSend.setOnClickListener(new MainFragment$NavigateClickListener(3, pendingSendDirections));
        NavDirections pendingArriveDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.PENDING_ARRIVE.ordinal());
        binding.imgPendingArrive.setOnClickListener(new MainFragment$NavigateClickListener(4, pendingArriveDirections));
        binding.txtPendingArrive.setOnClickListener(new MainFragment$NavigateClickListener(5, pendingArriveDirections));
        NavDirections pendingSignDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.PENDING_SIGN.ordinal());
        binding.imgPendingSign.setOnClickListener(new MainFragment$NavigateClickListener(6, pendingSignDirections));
        binding.txtPendingSign.setOnClickListener(new MainFragment$NavigateClickListener(7, pendingSignDirections));
        // A single shared instance is enough because the listener keeps no per-view data.
        binding.mibedexCard.setOnClickListener(MainFragment$AbnormalityClickListener.INSTANCE);
        RecyclerView menuList = binding.recyclerMenu;
        Intrinsics.checkNotNullExpressionValue(menuList, "recyclerMenu");
        menuList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerMenu.addItemDecoration(new GridSpacingItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.dp10), false));
        ListAdapter<MainMenuVo, ContainerViewHolder> adapter = new MainMenuAdapter();
        RecyclerView menuList1 = binding.recyclerMenu;
        Intrinsics.checkNotNullExpressionValue(menuList1, "recyclerMenu");
        menuList1.setAdapter(adapter);
        // The menu list is fixed, so it is submitted once per created view.
        adapter.submitList(mainMenuItems);
        MibedexViewModel2 mainViewModel1 = viewModel;
        if (mainViewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        // Observed with the view lifecycle owner, so the subscription ends with this view and a
        // recreated view does not leave an observer writing into the old binding.
        mainViewModel1.getMibedexPagedList().observe(getViewLifecycleOwner(), new MainFragment$OrderCountObserver<>(binding));
        // Scrolling starts here; the marquee's data may arrive later through the observer.
        binding.marqueeView.startAutoScroll();
        MibedexViewModel2 mainViewModel2 = viewModel;
        if (mainViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        mainViewModel2.getCurrentConfig().observe(getViewLifecycleOwner(), new MainFragment$BannerImagesObserver<>(binding));
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentMainBinding.infl\u2026\n            })\n        }");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model survives view recreation and configuration
        // changes but is not shared with other fragments.
        ViewModel model = ViewModelProviders.of(this).get(MibedexViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th\u2026ainViewModel::class.java)");
        viewModel = (MibedexViewModel2) model;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed layout so findViewCachedById looks them up again in
        // the next one.
        clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        // Banner auto-play runs only between onStart and onStop, so it pauses while the fragment
        // is not visible.
        super.onStart();
        ((Banner) findViewCachedById(ViewIds.banner)).startAutoPlay();
        MibedexViewModel2 mainViewModel = viewModel;
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
            throw null;
        }
        mainViewModel.getCurrentConfig();
    }

    @Override
    public void onStop() {
        ((Banner) findViewCachedById(ViewIds.banner)).stopAutoPlay();
        super.onStop();
    }

    public void clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it under getView() and caches it; returns null
     * while no view exists. A null result from findViewById is stored too but read back as a miss,
     * so a missing id is searched again on each call.
     */
    public View findViewCachedById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
