/*
 * Stateless shared click handler that opens the code scanner, passing the MIBEDEX_REGISTER ordinal
 * so the scan result can be matched to the register form.
 */
package com.jalvera.dlms.ui.mibedex;

import app.mibedex.ScanCodeNavDirections;

import android.view.View;

import com.jalvera.dlms.vo.ScanCodeType;

import androidx.navigation.Navigation;

public final class ScanClickListener implements View.OnClickListener {

    public static final ScanClickListener INSTANCE = new ScanClickListener();

    @Override
    public final void onClick(View v) {
        Navigation.findNavController(v).navigate(ScanCodeNavDirections.Companion.actionScanCode(
            ScanCodeType.MIBEDEX_REGISTER.ordinal()));
    }
}
