/*
 * Opens the scan screen from a shared stateless instance, passing the TRACE_SEARCH ordinal so that
 * TraceFragment acts only on scan results of that type.
 */
package com.jalvera.dlms.ui.order;

import app.mibedex.ScanCodeNavDirections;

import android.view.View;

import com.jalvera.dlms.vo.ScanCodeType;

import androidx.navigation.Navigation;

public final class ScanClickListener implements View.OnClickListener {

    public static final ScanClickListener INSTANCE = new ScanClickListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(ScanCodeNavDirections.companion.actionToScanCode(ScanCodeType.TRACE_SEARCH.ordinal()));
    }
}
