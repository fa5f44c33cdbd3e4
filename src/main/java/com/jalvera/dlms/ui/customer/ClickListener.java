package com.jalvera.dlms.ui.customer;

import app.ui.dialog.TypeChoiceDialog;
import app.customer.ui.CustomerTypeAddListener;
import app.customer.ui.CustomerTypeChangeListener;
import app.dlms.core.viewmodel.CustomerEditViewModel;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms_hg.R;

import e.k.d.q;

import g.n.c.h_2;

/**
 * Click handler of the customer edit form: 0 opens the customer type dialog,
 * 1 the pay type dialog and 2 the area dialog.
 */
public final class ClickListener implements View.OnClickListener {

    public final int position;
    public final Object target;

    public ClickListener(int position, Object target) {
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                CustomerEditViewModel vm = ((CustomerEditFragment) target).customerEditViewModel;
                if (vm == null) {
                    h_2.b("customerEditViewModel");
                    throw null;
                }
                Config value = vm.getConfig().getValue();
                if (value != null) {
                    Config config = value;
                    q fragmentManager = ((CustomerEditFragment) target).o();
                    Fragment fragment = fragmentManager.c.c("tag_customer_type_dialog");
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (fragment instanceof TypeChoiceDialog ? fragment : null);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String string = ((CustomerEditFragment) target).c(R.string.customer_type);
                        h_2.a(string, "getString(R.string.customer_type)");
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, string,
                                config.getCustomerConfig().getTypes(), null, 4);
                        TypeChoiceDialog choiceDialog = dialog;
                        choiceDialog.onSelectedListener = new CustomerTypeAddListener(((CustomerEditFragment) target));
                    }
                    q fragmentManager2 = ((CustomerEditFragment) target).o();
                    h_2.a(fragmentManager2, "childFragmentManager");
                    dialog.a(fragmentManager2, "tag_customer_type_dialog");
                } else {
                    vm = ((CustomerEditFragment) target).customerEditViewModel;
                    if (vm == null) {
                        h_2.b("customerEditViewModel");
                        throw null;
                    }
                    vm.loadConfig();
                }
                break;
            }

            case 1: {
                CustomerEditViewModel vm = ((CustomerEditFragment) target).customerEditViewModel;
                if (vm == null) {
                    h_2.b("customerEditViewModel");
                    throw null;
                }
                Config value = vm.getConfig().getValue();
                if (value != null) {
                    Config config = value;
                    q fragmentManager = ((CustomerEditFragment) target).o();
                    Fragment fragment = fragmentManager.c.c("tag_pay_type_dialog");
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (fragment instanceof TypeChoiceDialog ? fragment : null);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String string = ((CustomerEditFragment) target).c(R.string.pay_type);
                        h_2.a(string, "getString(R.string.pay_type)");
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, string,
                                config.getCustomerConfig().getPayTypes(), null, 4);
                        TypeChoiceDialog choiceDialog = dialog;
                        choiceDialog.onSelectedListener = new CustomerTypeChangeListener(((CustomerEditFragment) target));
                    }
                    q fragmentManager2 = ((CustomerEditFragment) target).o();
                    h_2.a(fragmentManager2, "childFragmentManager");
                    dialog.a(fragmentManager2, "tag_pay_type_dialog");
                } else {
                    vm = ((CustomerEditFragment) target).customerEditViewModel;
                    if (vm == null) {
                        h_2.b("customerEditViewModel");
                        throw null;
                    }
                    vm.loadConfig();
                }
                break;
            }

            case 2: {
                CustomerEditFragment.showAreaDialog((CustomerEditFragment) target);
                break;
            }

            default:
                throw null;
        }
    }
}
