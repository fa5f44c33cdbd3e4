package com.jalvera.dlms.ui.user;

import app.core.ViewIds;
import app.ui.adapter.RechargeAmountAdapter;
import app.base.BaseFragment;
import app.ui.decoration.GridSpacingItemDecoration;
import com.jalvera.dlms_hg.R;

import g.Unit;
import g.l.b;
import g.n.b.Function1;
import g.n.c.Intrinsics;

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
    public HashMap viewCache;
    public final List<Integer> amounts;
    public RechargeAmountAdapter amountAdapter;

    public RechargeFragment() {
        this.amounts = b.a(new Integer[]{Integer.valueOf(1000), Integer.valueOf(2000),
                Integer.valueOf(3000), Integer.valueOf(5000), Integer.valueOf(8000), Integer.valueOf(10000)});
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.a("inflater");
            throw null;
        }

        return inflater.inflate(R.layout.fragment_recharge, container, false);
    }

    @Override
    public void a(Bundle state) {
        F = true;

        setupToolbar(R.string.recharge);
        RecyclerView amountRecyclerView = (RecyclerView) findCachedViewById(ViewIds.amountRecyclerView);
        Intrinsics.a(amountRecyclerView, "amountRecyclerView");
        amountRecyclerView.setLayoutManager(new GridLayoutManager(F0(), 3));
        ((RecyclerView) findCachedViewById(ViewIds.amountRecyclerView)).a(new GridSpacingItemDecoration(D().getDimensionPixelSize(R.dimen.dp10), false, 2));
        this.amountAdapter = new RechargeAmountAdapter(new Function1() {
            public Object invoke(Object obj) {
                View selectedView = (View) obj;
                if (selectedView == null) {
                    Intrinsics.a("view");
                    throw null;
                }

                int position = ((RecyclerView) findCachedViewById(ViewIds.amountRecyclerView)).f(selectedView);
                int amount = ((Number) amounts.get(position)).intValue();
                ((EditText) findCachedViewById(ViewIds.editAmount)).setText(String.valueOf(amount));
                RechargeAmountAdapter amountAdapter = RechargeFragment.this.amountAdapter;
                if (amountAdapter != null) {
                    // Move the selection and refresh both the new and the previously selected item
                    int previousPosition = amountAdapter.selectedPosition;
                    if (position != previousPosition) {
                        amountAdapter.selectedPosition = position;
                        amountAdapter.a_5.a(position, 1, null);
                        if (previousPosition >= 0) {
                            amountAdapter.c(previousPosition);
                        }
                    }
                    return Unit.a;
                } else {
                    Intrinsics.b("amountAdapter");
                    throw null;
                }
            }
        });
        RecyclerView amountRecyclerView2 = (RecyclerView) findCachedViewById(ViewIds.amountRecyclerView);
        Intrinsics.a(amountRecyclerView2, "amountRecyclerView");
        RechargeAmountAdapter amountAdapter = this.amountAdapter;
        if (amountAdapter != null) {
            amountRecyclerView2.setAdapter(amountAdapter);
            amountAdapter = this.amountAdapter;
            if (amountAdapter != null) {
                amountAdapter.a(this.amounts);
                return;
            } else {
                Intrinsics.b("amountAdapter");
                throw null;
            }
        } else {
            Intrinsics.b("amountAdapter");
            throw null;
        }
    }

    @Override
    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void f0() {
        super.f0();
        clearCachedViews();
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(id);
        if (cacheView == null) {
            View view = K();
            if (view == null) {
                return null;
            }

            cacheView = view.findViewById(id);
            this.viewCache.put(id, cacheView);
        }

        return cacheView;
    }
}
