/*
 * Turns each click into a navigation request for one of four fixed kinds: kinds 0 and 1 open the
 * code scanner with a ScanCodeType ordinal, and kinds 2 and 3 open the customer chooser with a
 * contact type ordinal. Four shared static instances cover every kind, so views can reuse them
 * without allocating a listener each. CreateOrderFragment observes the results coming back and
 * routes them by the same types.
 */
package com.jalvera.dlms.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.mibedex.ScanCodeNavDirections;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

/**
 * Holds no state beyond kind, so one instance can serve any number of views at once.
 */
public final class ActionClickListener implements View.OnClickListener {

    @NonNull
    public static final ActionClickListener scanNoListener = new ActionClickListener(0);

    @NonNull
    public static final ActionClickListener scanOriginalNoListener = new ActionClickListener(1);

    @NonNull
    public static final ActionClickListener shipperListener = new ActionClickListener(2);

    @NonNull
    public static final ActionClickListener recipientListener = new ActionClickListener(3);

    /**
     * Only the values 0 to 3 are handled; any other value makes onClick throw a
     * NullPointerException.
     */
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Navigation.findNavController(view) finds the controller from the clicked view, so the
        // view must sit inside a navigation host.
        switch (kind) {
            case 0:
                // CreateOrderFragment handles a scan result of type CREATE_ORDER_NO by passing it
                // to setWaybillUuid.
                Navigation.findNavController(view).navigate(
                        ScanCodeNavDirections.Companion.actionScanCode(
                                ScanCodeType.CREATE_ORDER_NO.ordinal()));
                break;
            case 1:
                Navigation.findNavController(view).navigate(
                        ScanCodeNavDirections.Companion.actionScanCode(
                                ScanCodeType.CREATE_ORDER_ORIGINAL_NO.ordinal()));
                break;
            case 2: {
                Bundle bundle = new Bundle();
                // The receiving screen reads the type as an int ordinal, so reordering
                // ContactsFragment.ContactType would change what it receives.
                bundle.putInt("arg_contacts_type", ContactsFragment.ContactType.SHIPPER.ordinal());
                Navigation.findNavController(view).navigate(R.id.actionChooseCustomer, bundle);
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putInt("arg_contacts_type", ContactsFragment.ContactType.RECIPIENT.ordinal());
                Navigation.findNavController(view).navigate(R.id.actionChooseCustomer, bundle);
                break;
            }
            default: throw null;
        }
    }
}
