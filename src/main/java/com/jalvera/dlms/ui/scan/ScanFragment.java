package com.jalvera.dlms.ui.scan;

import app.core.ViewIds;
import app.ui.adapter.ChildOrderAdapter;
import app.base.BaseFragment;
import app.common.core.widget.SpaceItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.ChildOrder;
import com.jalvera.dlms_hg.R;

import g.l.b;
import g.n.c.h_2;

import java.util.HashMap;
import java.util.List;

public final class ScanFragment extends BaseFragment {
    public final ChildOrderAdapter adapter = new ChildOrderAdapter();
    public final List<ChildOrder> childOrders = b.a(new ChildOrder[]{new ChildOrder("001-1", System.currentTimeMillis()), new ChildOrder("001-2", System.currentTimeMillis())});
    public HashMap viewCache;

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            h_2.a("inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_scan, viewGroup, false);
    }

    @Override
    public void b(Bundle bundle) {
        super.b(bundle);
        c(true);
    }

    @Override
    public void a(Bundle bundle) {
        this.F = true;
        setTitle(R.string.load_truck_scan);
        ((RecyclerView) findCachedViewById(ViewIds.scanRecyclerView)).a(new SpaceItemDecoration(1, false, 2));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.scanRecyclerView);
        h_2.a(recyclerView, "scanRecyclerView");
        recyclerView.setAdapter(this.adapter);
        this.adapter.setChildOrders(this.childOrders);
        ((AppCompatButton) findCachedViewById(ViewIds.btnCheckData)).setOnClickListener(d.a.a.a.a_2.b(R.id.actionCheckData));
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
