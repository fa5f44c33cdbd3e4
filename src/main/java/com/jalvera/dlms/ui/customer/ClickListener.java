/*
 * Routes taps on the customer edit form's fields to their choice dialogs: the position fixed at
 * construction selects the branch, and target holds the owning CustomerEditFragment. For the two
 * type fields, the fragment's CustomerViewModel must already hold a Config. If it does not, the
 * tap only asks the view model to load it and shows nothing, so the user must tap again once
 * loading finishes. Dialogs are looked up by tag in the fragment's child fragment manager and
 * reused, so repeated taps do not add duplicates.
 */
package com.jalvera.dlms.ui.customer;

import app.ui.dialog.TypeChoiceDialog;
import app.customer.ui.CustomerTypeAddListener;
import app.customer.ui.CustomerTypeChangeListener;
import app.viewmodel.CustomerViewModel;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms_hg.R;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler of the customer edit form: 0 opens the customer type dialog,
 * 1 the pay type dialog and 2 the area dialog.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0, 1 and 2 are handled.
     */
    public final int position;
    /**
     * Cast to CustomerEditFragment in every branch, so any other type fails with
     * ClassCastException on click.
     */
    public final Object target;

    public ClickListener(int position, Object target) {
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0: {
                // customerEditViewModel is assigned in the fragment's onCreate; a null here is
                // reported the way Kotlin reports an uninitialized lateinit property.
                CustomerViewModel vm = ((CustomerEditFragment) target).customerEditViewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customerEditViewModel");
                    throw null;
                }
                // The Config supplies the list of customer types; while it is still null no dialog
                // can be built.
                Config value = vm.getConfig().getValue();
                if (value != null) {
                    Config config = value;
                    FragmentManager fragmentManager = ((CustomerEditFragment) target).getChildFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentByTag("tag_customer_type_dialog");
                    // A dialog already attached under this tag is reused instead of adding a
                    // second one.
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (fragment instanceof TypeChoiceDialog ? fragment : null);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String string = ((CustomerEditFragment) target).getString(R.string.customer_type);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.customer_type)");
                        // Mask 4 tells Kotlin's default-argument helper to use the third
                        // parameter's default, so the null passed in that slot is ignored.
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, string,
                                config.getCustomerConfig().getTypes(), null, 4);
                        TypeChoiceDialog choiceDialog = dialog;
                        // The listener is attached only when the dialog is created here; a dialog
                        // found by tag keeps whatever listener it already has.
                        choiceDialog.listener = new CustomerTypeAddListener(((CustomerEditFragment) target));
                    }
                    FragmentManager fragmentManager2 = ((CustomerEditFragment) target).getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager2, "childFragmentManager");
                    dialog.show(fragmentManager2, "tag_customer_type_dialog");
                } else {
                    vm = ((CustomerEditFragment) target).customerEditViewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerEditViewModel");
                        throw null;
                    }
                    // Starts loading the configuration; nothing is shown on this tap.
                    vm.loadConfig();
                }
                break;
            }

            case 1: {
                CustomerViewModel vm = ((CustomerEditFragment) target).customerEditViewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customerEditViewModel");
                    throw null;
                }
                Config value = vm.getConfig().getValue();
                if (value != null) {
                    Config config = value;
                    FragmentManager fragmentManager = ((CustomerEditFragment) target).getChildFragmentManager();
                    Fragment fragment = fragmentManager.findFragmentByTag("tag_pay_type_dialog");
                    TypeChoiceDialog dialog = (TypeChoiceDialog) (fragment instanceof TypeChoiceDialog ? fragment : null);
                    if (dialog == null) {
                        TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                        String string = ((CustomerEditFragment) target).getString(R.string.pay_type);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pay_type)");
                        // Built the same way as the customer type dialog, but titled pay_type and
                        // filled with the pay types from the same customer config.
                        dialog = TypeChoiceDialog.Companion.newInstance$default(companion, string,
                                config.getCustomerConfig().getPayTypes(), null, 4);
                        TypeChoiceDialog choiceDialog = dialog;
                        choiceDialog.listener = new CustomerTypeChangeListener(((CustomerEditFragment) target));
                    }
                    FragmentManager fragmentManager2 = ((CustomerEditFragment) target).getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager2, "childFragmentManager");
                    dialog.show(fragmentManager2, "tag_pay_type_dialog");
                } else {
                    vm = ((CustomerEditFragment) target).customerEditViewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerEditViewModel");
                        throw null;
                    }
                    vm.loadConfig();
                }
                break;
            }

            case 2: {
                // The area dialog needs no config, so it is shown directly through the fragment's
                // static helper.
                CustomerEditFragment.showAreaDialog((CustomerEditFragment) target);
                break;
            }

            default:
                // Positions other than 0, 1 and 2 end in a NullPointerException from throwing
                // null.
                throw null;
        }
    }
}
