package com.jalvera.dlms.ui;

import app.core.ViewIds;
import app.ui.adapter.ContainerViewHolder;
import app.ui.adapter.MainMenuAdapter;
import app.base.OrderDirections;
import app.common.core.binding.FragmentMainBinding;
import app.ui.decoration.GridSpacingItemDecoration;
import app.viewmodel.MainViewModel;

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

import d.a.a.a.a_2;

import e.o.i_2;
import e.q.c.s;

import g.l.b;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends Fragment {
    public MainViewModel viewModel;
    public HashMap cachedViews;
    public final List<MainMenuVo> mainMenuItems = b.a(new MainMenuVo(R.drawable.create_order, R.string.type_in_transport_order, R.id.actionCreateOrder),
            new MainMenuVo(R.drawable.trace, R.string.trace_query, R.id.actionTrace),
            new MainMenuVo(R.drawable.mibedex, R.string.abnormal_order, R.id.actionAbnormality),
            new MainMenuVo(R.drawable.sign2, R.string.sign_in, R.id.actionSignReceive),
            new MainMenuVo(R.drawable.contacts3, R.string.address_book, R.id.actionContacts),
            new MainMenuVo(R.drawable.customer, R.string.customer_manage, R.id.actionCustomer),
            new MainMenuVo(R.drawable.ticket, R.string.take_ticket, R.id.actionTicketList));

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.a("inflater");
            throw null;
        }
        final FragmentMainBinding binding = FragmentMainBinding.inflate(inflater, container, false);
        MainViewModel mainViewModel = viewModel;
        if (mainViewModel == null) {
            Intrinsics.b("mainViewModel");
            throw null;
        }
        binding.setViewModel(mainViewModel);
        binding.a(this);
        binding.txtUserName.setOnClickListener(a_2.b(R.id.actionUserInfo));
        binding.txtStationName.setOnClickListener(a_2.b(R.id.actionUserInfo));
        binding.imgSetting.setOnClickListener(a_2.b(R.id.actionSetting));
        i_2 allOrderDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.ALL.ordinal());
        binding.imgWhole.setOnClickListener(new MainFragment$NavigateClickListener(0, allOrderDirections));
        binding.txtWhole.setOnClickListener(new MainFragment$NavigateClickListener(1, allOrderDirections));
        i_2 pendingSendDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.PENDING_SEND.ordinal());
        binding.imgPendingSend.setOnClickListener(new MainFragment$NavigateClickListener(2, pendingSendDirections));
        binding.txtPendingSend.setOnClickListener(new MainFragment$NavigateClickListener(3, pendingSendDirections));
        i_2 pendingArriveDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.PENDING_ARRIVE.ordinal());
        binding.imgPendingArrive.setOnClickListener(new MainFragment$NavigateClickListener(4, pendingArriveDirections));
        binding.txtPendingArrive.setOnClickListener(new MainFragment$NavigateClickListener(5, pendingArriveDirections));
        i_2 pendingSignDirections = OrderDirections.Companion.actionOrder(OrderFragment.OrderTab.PENDING_SIGN.ordinal());
        binding.imgPendingSign.setOnClickListener(new MainFragment$NavigateClickListener(6, pendingSignDirections));
        binding.txtPendingSign.setOnClickListener(new MainFragment$NavigateClickListener(7, pendingSignDirections));
        binding.mibedexCard.setOnClickListener(MainFragment$AbnormalityClickListener.INSTANCE);
        RecyclerView menuList = binding.recyclerMenu;
        Intrinsics.a(menuList, "recyclerMenu");
        menuList.setLayoutManager(new GridLayoutManager(p(), 4));
        binding.recyclerMenu.a(new GridSpacingItemDecoration(0, D().getDimensionPixelSize(R.dimen.dp10), false));
        s<MainMenuVo, ContainerViewHolder> adapter = new MainMenuAdapter();
        RecyclerView menuList1 = binding.recyclerMenu;
        Intrinsics.a(menuList1, "recyclerMenu");
        menuList1.setAdapter(adapter);
        adapter.a(mainMenuItems);
        MainViewModel mainViewModel1 = viewModel;
        if (mainViewModel1 == null) {
            Intrinsics.b("mainViewModel");
            throw null;
        }
        mainViewModel1.getMarqueeData().observe(this, new MainFragment$OrderCountObserver<>(binding));
        binding.marqueeView.K();
        MainViewModel mainViewModel2 = viewModel;
        if (mainViewModel2 == null) {
            Intrinsics.b("mainViewModel");
            throw null;
        }
        mainViewModel2.getConfig().observe(this, new MainFragment$BannerImagesObserver<>(binding));
        Intrinsics.a(binding, "FragmentMainBinding.infl\u2026\n            })\n        }");
        View root = binding.e_4;
        Intrinsics.a(root, "binding.root");
        return root;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        ViewModel model = ViewModelProviders.of(this).get(MainViewModel.class);
        Intrinsics.a(model, "ViewModelProviders.of(th\u2026ainViewModel::class.java)");
        viewModel = (MainViewModel) model;
    }

    @Override
    public void f0() {
        F = true;
        clearFindViewByIdCache();
    }

    @Override
    public void r0() {
        F = true;
        ((Banner) findViewCachedById(ViewIds.banner)).startAutoPlay();
        MainViewModel mainViewModel = viewModel;
        if (mainViewModel == null) {
            Intrinsics.b("mainViewModel");
            throw null;
        }
        mainViewModel.getConfig();
    }

    @Override
    public void s0() {
        ((Banner) findViewCachedById(ViewIds.banner)).stopAutoPlay();
        F = true;
    }

    public void clearFindViewByIdCache() {
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    public View findViewCachedById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View root = K();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }
}
