/*
 * Picks one of two navigation actions by an integer code. Code 0 steps back up the navigation
 * stack, and code 1 opens the code scanner with the waybill-search type. The two static instances
 * at the bottom cover both codes, so screens attach them instead of building new listeners, and
 * any other code throws.
 */
package com.jalvera.dlms.ui.order;

import app.mibedex.ScanCodeNavDirections;

import android.view.View;

import com.jalvera.dlms.vo.ScanCodeType;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class OrderSearchFragment$ActionClickListener implements View.OnClickListener {
    public final int action;

    public OrderSearchFragment$ActionClickListener(int action) {
        this.action = action;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "it");
                Navigation.findNavController(view).navigateUp();
                break;
            case 1:
                Intrinsics.checkExpressionValueIsNotNull((Object) view, "it");
                // The scanner gets the enum's ordinal as a plain int, so the receiving side must
                // map it back using the same ScanCodeType order.
                Navigation.findNavController(view).navigate(ScanCodeNavDirections.Companion.actionScanCode(ScanCodeType.WAYBILL_SEARCH.ordinal()));
                break;
            default:
                throw null;
        }
    }

    public static final OrderSearchFragment$ActionClickListener cancelListener = new OrderSearchFragment$ActionClickListener(0);
    public static final OrderSearchFragment$ActionClickListener scanListener = new OrderSearchFragment$ActionClickListener(1);
}
