package com.jalvera.dlms.ui.mibedex;

import app.mibedex.ScanCodeNavDirections;

import android.view.View;

import com.jalvera.dlms.vo.ScanCodeType;

import d.a.a.a.a_2;

public final class ScanClickListener implements View.OnClickListener {

    public static final ScanClickListener INSTANCE = new ScanClickListener();

    @Override
    public final void onClick(View v) {
        a_2.b(v).a(ScanCodeNavDirections.Companion.actionScanCode(
            ScanCodeType.MIBEDEX_REGISTER.ordinal()));
    }
}
