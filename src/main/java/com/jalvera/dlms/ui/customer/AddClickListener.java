package com.jalvera.dlms.ui.customer;

import android.view.View;

import com.jalvera.dlms_hg.R;

import d.a.a.a.a_2;

public final class AddClickListener implements View.OnClickListener {

    public static final AddClickListener instance = new AddClickListener();

    @Override
    public final void onClick(View it) {
        a_2.b(it).a(R.id.actionEditCustomer, null);
    }
}
