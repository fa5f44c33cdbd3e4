/*
 * Handles the order detail screen's action clicks, branching on the action code given at
 * construction. Code 0 opens the fee detail with the order's waybill fee and arg_is_edit false.
 * Code 1 opens the order trace for the fragment's order UUID. Code 2 opens the create screen with
 * the current order.
 */
package com.jalvera.dlms.ui.order;

import app.order.nav.OrderTraceDirections;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

public final class DetailActionClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Typed Object, but every branch casts it to OrderDetailFragment, so it must be one.
     */
    public final Object fragment;

    public DetailActionClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            Bundle bundle = new Bundle();
            Order order = ((OrderDetailFragment) this.fragment).orderDetailViewModel.getOrder().getValue();
            // A null fee is passed when the order LiveData has no value yet.
            bundle.putParcelable("arg_fee", order != null ? order.getWayBillFee() : null);
            bundle.putBoolean("arg_is_edit", false);
            Navigation.findNavController(view).navigate(R.id.actionFeeDetail, bundle);
        } else if (i == 1) {
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this.fragment;
            NavController navController = Navigation.findNavController(view);
            OrderTraceDirections.Companion companion = OrderTraceDirections.Companion;
            navController.navigate(companion.actionOrderTrace(orderDetailFragment.orderUUID));
        } else if (i == 2) {
            Bundle bundle = new Bundle();
            // The current order is passed as it stands, null if it has not loaded.
            bundle.putParcelable("arg_waybill", ((OrderDetailFragment) this.fragment).orderDetailViewModel.getOrder().getValue());
            Navigation.findNavController(view).navigate(R.id.actionCreate, bundle);
        } else {
            throw null;
        }
    }
}
