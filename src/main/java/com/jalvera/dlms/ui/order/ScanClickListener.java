package com.jalvera.dlms.ui.order;

import app.order.nav.ScanCodeNavDirections;

import android.view.View;

import com.jalvera.dlms.vo.ScanCodeType;

import d.a.a.a.a_2;

public final class ScanClickListener implements View.OnClickListener {

    public static final ScanClickListener INSTANCE = new ScanClickListener();

    @Override
    public final void onClick(View view) {
        a_2.b(view).a(ScanCodeNavDirections.companion.actionToScanCode(ScanCodeType.TRACE_SEARCH.ordinal()));
    }
}
