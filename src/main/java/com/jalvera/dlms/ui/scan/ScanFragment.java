/*
 * Shows a fixed list of two child orders in a recycler view titled for truck-load scanning, and
 * wires a button to navigate to a check-data destination. onCreateView inflates the layout.
 * onActivityCreated then looks up views through findCachedViewById, which needs getView() to be
 * non-null, so those lookups only work after inflation. The view cache is a lazily created map
 * from id to view. onDestroyView empties it so that a recreated view hierarchy is searched afresh
 * rather than served from the old one.
 */
package com.jalvera.dlms.ui.scan;

import app.core.ViewIds;
import app.ui.adapter.ChildOrderAdapter;
import app.base.BaseFragment;
import app.ui.decoration.GridSpacingItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms.vo.ChildOrder;
import com.jalvera.dlms_hg.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ScanFragment extends BaseFragment {
    public final ChildOrderAdapter adapter = new ChildOrderAdapter();
    /**
     * Built once per fragment instance, so both timestamps are taken when the fragment object is
     * created, not when the list is shown.
     */
    public final List<ChildOrder> childOrders = CollectionsKt.listOf(new ChildOrder[]{new ChildOrder("001-1", System.currentTimeMillis()), new ChildOrder("001-2", System.currentTimeMillis())});
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater makes the null check throw before anything is inflated.
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_scan, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tells the host that this fragment contributes options menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setTitle(R.string.load_truck_scan);
        ((RecyclerView) findCachedViewById(ViewIds.scanRecyclerView)).addItemDecoration(new GridSpacingItemDecoration(1, false, 2));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.scanRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "scanRecyclerView");
        recyclerView.setAdapter(this.adapter);
        // The adapter is attached before its data is set, and the same list is handed over each
        // time the view is created.
        this.adapter.setChildOrders(this.childOrders);
        ((AppCompatButton) findCachedViewById(ViewIds.btnCheckData)).setOnClickListener(androidx.navigation.Navigation.createNavigateOnClickListener(R.id.actionCheckData));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        // A miss, including a cached null, falls back to searching the current root view. Before
        // inflation or after destruction there is no root view, so null is returned and nothing is
        // cached.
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
