/*
 * Keeps the special and unspecial cargo checkboxes mutually exclusive: kind 0 sits on the
 * unspecial box and sets the special box to the opposite state, and kind 1 does the reverse. The
 * echoed change fires the other listener, which sets the first box to the state it already has;
 * CompoundButton does not notify again when the state is unchanged, so the exchange stops there.
 */
package com.jalvera.dlms.ui.salewaybill;

import app.core.ViewIds;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class SWBCargoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Object fragment;
    public final int kind;
    public SWBCargoCheckedListener(int i, Object fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                CheckBox specialCB = (CheckBox) ((SWBCargoFragment)this.fragment).findCachedViewById(ViewIds.specialTypeCB);
                specialCB.setChecked(!isChecked);
                break;
            case 1:
                CheckBox unSpecialCB = (CheckBox) ((SWBCargoFragment)this.fragment).findCachedViewById(ViewIds.unSpecialTypeCB);
                unSpecialCB.setChecked(!isChecked);
                break;
            default:
                throw null;
        }
    }
}
