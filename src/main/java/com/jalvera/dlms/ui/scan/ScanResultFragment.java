/*
 * Displays scan results in a recycler view titled for scan data, with item spacing taken from a
 * dimension resource. The layout is inflated in onCreateView, and the adapter is attached in
 * onActivityCreated through findCachedViewById. That method reads a lazily created id-to-view map
 * filled from getView(). onDestroyView clears the map so views of a destroyed hierarchy are not
 * handed out later. Nothing here supplies the adapter with items.
 */
package com.jalvera.dlms.ui.scan;

import app.core.ViewIds;
import app.ui.adapter.ScanResultAdapter;
import app.base.BaseFragment;
import app.ui.decoration.GridSpacingItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ScanResultFragment extends BaseFragment {
    public final ScanResultAdapter adapter = new ScanResultAdapter();
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_scan_result, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setTitle(R.string.scan_data);
        ((RecyclerView) findCachedViewById(ViewIds.resultRecyclerView)).addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10), false, 2));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.resultRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "resultRecyclerView");
        recyclerView.setAdapter(this.adapter);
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
        // A miss, including a cached null, searches the current root view. Before inflation or
        // after destruction it returns null without caching anything.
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
