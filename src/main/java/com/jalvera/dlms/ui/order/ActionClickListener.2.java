package com.jalvera.dlms.ui.order;

import app.shared.core.ui.navigation.OrderDetailFragmentDirections;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms_hg.R;

import d.a.a.a.a_2;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object fragment;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            Bundle bundle = new Bundle();
            Order order = ((OrderDetailFragment) this.fragment).orderDetailViewModel.getOrder().getValue();
            bundle.putParcelable("arg_fee", order != null ? order.getWayBillFee() : null);
            bundle.putBoolean("arg_is_edit", false);
            a_2.b(view).navigate(R.id.actionFeeDetail, bundle);
        } else if (i == 1) {
            OrderDetailFragment orderDetailFragment = (OrderDetailFragment) this.fragment;
            NavController navController = a_2.b(view);
            OrderDetailFragmentDirections.Companion companion = OrderDetailFragmentDirections.Companion;
            navController.navigate(companion.actionForOrder(orderDetailFragment.orderUUID));
        } else if (i == 2) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("arg_waybill", ((OrderDetailFragment) this.fragment).orderDetailViewModel.getOrder().getValue());
            a_2.b(view).navigate(R.id.actionCreate, bundle);
        } else {
            throw null;
        }
    }
}
