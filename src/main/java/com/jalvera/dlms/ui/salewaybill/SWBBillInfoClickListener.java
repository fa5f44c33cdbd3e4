/*
 * Click handler shared by two controls on SWBBillInfoFragment and chosen by kind: 0 opens the
 * service-mode choice and 1 opens the pay-type choice. Both branches read the fragment's config
 * field; while it is null they only ask the view model to load it, so the user must tap again once
 * the fragment's observer has filled the field. Otherwise a TypeChoiceDialog is looked up by tag
 * in the fragment's child manager, created from the matching order-config list if absent, and
 * shown under that tag. The fragment field is typed Object and cast in each branch, so for kinds 0
 * and 1 it must hold an SWBBillInfoFragment.
 */
package com.jalvera.dlms.ui.salewaybill;

import app.ui.dialog.TypeChoiceDialog;
import app.ui.salewaybill.callbacks.SWBBillInfoTypeAltSelectAction;
import app.ui.salewaybill.callbacks.SWBBillInfoTypeSelectAction;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms_hg.R;

public final class SWBBillInfoClickListener implements View.OnClickListener {

    public final Object fragment;

    public SWBBillInfoClickListener(int i, Object fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * 0 for service mode and 1 for pay type, matching how SWBBillInfoFragment.onActivityCreated
     * constructs the two listeners.
     */
    public final int kind;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SWBBillInfoFragment billInfoFragment = (SWBBillInfoFragment)this.fragment;
                Config config = billInfoFragment.config;
                if (config == null) {
                    billInfoFragment.billInfoViewModel.loadConfig();
                } else {
                    Fragment f = billInfoFragment.getChildFragmentManager().findFragmentByTag("tag_service_mode_dialog");
                    TypeChoiceDialog dialog = null;
                    if (f instanceof TypeChoiceDialog) {
                        dialog = (TypeChoiceDialog)f;
                    }

                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = billInfoFragment.getString(R.string.service_mode);
                        dialog = TypeChoiceDialog.Companion.newInstance(companion, title, config.getOrderConfig().getServiceModes(), null, 4);
                        // The selection callback is attached only to a freshly created dialog; a
                        // dialog found by tag keeps the callback it already had.
                        dialog.listener = new SWBBillInfoTypeAltSelectAction(billInfoFragment);
                    }

                    FragmentManager childFragmentManager = billInfoFragment.getChildFragmentManager();
                    dialog.show(childFragmentManager, "tag_service_mode_dialog");
                }
                break;
            case 1:
                billInfoFragment = (SWBBillInfoFragment)this.fragment;
                config = billInfoFragment.config;
                if (config == null) {
                    billInfoFragment.billInfoViewModel.loadConfig();
                } else {
                    Fragment f = billInfoFragment.getChildFragmentManager().findFragmentByTag("tag_pay_type_dialog");
                    TypeChoiceDialog dialog = null;
                    if (f instanceof TypeChoiceDialog) {
                        dialog = (TypeChoiceDialog)f;
                    }

                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String title = billInfoFragment.getString(R.string.pay_type);
                        dialog = TypeChoiceDialog.Companion.newInstance(companion, title, config.getOrderConfig().getPayTypes(), null, 4);
                        // Pay-type choices go to SWBBillInfoTypeSelectAction, while service-mode
                        // choices go to SWBBillInfoTypeAltSelectAction.
                        dialog.listener = new SWBBillInfoTypeSelectAction(billInfoFragment);
                    }

                    FragmentManager childFragmentManager = billInfoFragment.getChildFragmentManager();
                    dialog.show(childFragmentManager, "tag_pay_type_dialog");
                }
                break;
            default:
                throw null;
        }
    }
}
