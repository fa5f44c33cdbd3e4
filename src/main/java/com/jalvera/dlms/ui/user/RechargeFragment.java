/*
 * Recharge screen that shows six preset amounts in a three-column grid above an amount field.
 * Tapping a grid item writes its amount into the field and moves the adapter's selected position
 * to that item, refreshing both the new and the old item. The constructor builds the amount list,
 * and the adapter and the click callback share it. The callback maps the tapped view's adapter
 * position straight back into that list. Widget lookups use a view cache that is emptied when the
 * view is destroyed.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;
import app.ui.adapter.RechargeAmountAdapter;
import app.base.BaseFragment;
import app.ui.decoration.GridSpacingItemDecoration;
import com.jalvera.dlms_hg.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * 充值面板
 */
public final class RechargeFragment extends BaseFragment {
    /**
     * Maps view ids to the widgets found in the current root view; emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Preset amounts in display order. List indexes must match adapter positions, because the
     * click callback indexes this list by position.
     */
    public final List<Integer> amounts;
    /**
     * Set in onActivityCreated before it is attached to the RecyclerView.
     */
    public RechargeAmountAdapter amountAdapter;

    public RechargeFragment() {
        // Fixed list of six values: 1000, 2000, 3000, 5000, 8000 and 10000.
        this.amounts = CollectionsKt.listOf(new Integer[]{Integer.valueOf(1000), Integer.valueOf(2000),
                Integer.valueOf(3000), Integer.valueOf(5000), Integer.valueOf(8000), Integer.valueOf(10000)});
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_recharge, container, false);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        setupToolbar(R.string.recharge);
        RecyclerView amountRecyclerView = (RecyclerView) findCachedViewById(ViewIds.amountRecyclerView);
        Intrinsics.checkNotNullExpressionValue(amountRecyclerView, "amountRecyclerView");
        // With three columns, the six amounts fill two rows.
        amountRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ((RecyclerView) findCachedViewById(ViewIds.amountRecyclerView)).addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp10), false, 2));
        // The callback receives the tapped item view and returns Unit, as the Kotlin function type
        // requires. A null view makes the parameter check throw.
        this.amountAdapter = new RechargeAmountAdapter(new Function1() {
            public Object invoke(Object obj) {
                View selectedView = (View) obj;
                if (selectedView == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                }

                // The adapter position indexes straight into amounts. Tapping the fifth cell gives
                // position 4, and "8000" is written to the amount field.
                int position = ((RecyclerView) findCachedViewById(ViewIds.amountRecyclerView)).getChildAdapterPosition(selectedView);
                int amount = ((Number) amounts.get(position)).intValue();
                ((EditText) findCachedViewById(ViewIds.editAmount)).setText(String.valueOf(amount));
                RechargeAmountAdapter amountAdapter = RechargeFragment.this.amountAdapter;
                if (amountAdapter != null) {
                    // Move the selection and refresh both the new and the previously selected item
                    int previousPosition = amountAdapter.selectedPosition;
                    // Tapping the item that is already selected only rewrites the field. With
                    // previous 1 and a tap on 3, selectedPosition becomes 3, item 3 is rebound and
                    // then item 1 is rebound. A negative previous position means nothing was
                    // selected, so only the new item is refreshed.
                    if (position != previousPosition) {
                        amountAdapter.selectedPosition = position;
                        amountAdapter.notifyItemRangeChanged(position, 1, null);
                        if (previousPosition >= 0) {
                            amountAdapter.notifyItemChanged(previousPosition);
                        }
                    }
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("amountAdapter");
                    throw null;
                }
            }
        });
        RecyclerView amountRecyclerView2 = (RecyclerView) findCachedViewById(ViewIds.amountRecyclerView);
        Intrinsics.checkNotNullExpressionValue(amountRecyclerView2, "amountRecyclerView");
        // The adapter is assigned just above, so neither throwing branch is reached in this
        // sequence.
        RechargeAmountAdapter amountAdapter = this.amountAdapter;
        if (amountAdapter != null) {
            amountRecyclerView2.setAdapter(amountAdapter);
            amountAdapter = this.amountAdapter;
            if (amountAdapter != null) {
                // The adapter gets the same list the click callback indexes, which keeps positions
                // and amounts aligned.
                amountAdapter.submitList(this.amounts);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("amountAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("amountAdapter");
            throw null;
        }
    }

    @Override
    public void clearCachedViews() {
        // The map is emptied rather than discarded, and a fragment that never looked anything up
        // has no map to clear.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops stale widgets being returned once a new view
        // is inflated.
        clearCachedViews();
    }

    @Override
    public View findCachedViewById(int id) {
        // Creates the cache on first use and returns a cached view when one is present. Otherwise
        // it searches getView() and stores the result, including null for an id absent from the
        // layout. It returns null when the fragment has no view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(id);
        if (cacheView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            cacheView = view.findViewById(id);
            this.viewCache.put(id, cacheView);
        }

        return cacheView;
    }
}
