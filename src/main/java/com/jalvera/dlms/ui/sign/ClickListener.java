/*
 * One click handler shared by two views of the sign-in screen, which picks its behaviour from the
 * action code given at construction. Action 0 navigates to the scan screen and asks for a sign-in
 * order number, which SignInFragment later receives through MainViewModel. Action 1 shows a dialog
 * of sign-in types from the loaded configuration, or asks the view model to reload the
 * configuration when none is loaded yet. The owner is cast to SignInFragment in both branches, so
 * it must be one.
 */
package com.jalvera.dlms.ui.sign;

import app.ui.dialog.TypeChoiceDialog;
import app.mibedex.ScanCodeNavDirections;
import app.ui.sign.navigation.SignInTypeSelectListener;
import app.viewmodel.OrderCreateViewModel;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.ScanCodeType;
import com.jalvera.dlms_hg.R;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * SignInFragment passes 0 for the scan image and 1 for the type text. Any other value throws
     * when clicked.
     */
    public final int action;
    public final Object owner;

    public ClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                SignInFragment signInFragment = (SignInFragment) this.owner;
                OrderCreateViewModel viewModel = signInFragment.signInViewModel;
                if (viewModel != null) {
                    Config config = (Config) viewModel.getConfig().getValue();
                    if (config != null) {
                        // Reusing a dialog already attached under this tag avoids creating a
                        // second one. Anything under the tag that is not a TypeChoiceDialog is
                        // treated as absent.
                        Fragment existing = signInFragment.getChildFragmentManager().findFragmentByTag("tag_sign_in_type_dialog");
                        if (!(existing instanceof TypeChoiceDialog)) {
                            existing = null;
                        }
                        TypeChoiceDialog dialog = (TypeChoiceDialog) existing;
                        if (dialog == null) {
                            TypeChoiceDialog.Companion companion = TypeChoiceDialog.Companion;
                            String title = signInFragment.getString(R.string.sign_in_type);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.sign_in_type)");
                            dialog = TypeChoiceDialog.Companion.newInstance$default(companion, title, config.getOrderConfig().getSignTypes(), null, 4);
                            // Only a newly created dialog gets a listener here; a reused dialog
                            // keeps the listener it was given when it was created.
                            dialog.listener = new SignInTypeSelectListener(signInFragment);
                        }
                        FragmentManager manager = signInFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                        dialog.show(manager, "tag_sign_in_type_dialog");
                    } else {
                        OrderCreateViewModel viewModel2 = signInFragment.signInViewModel;
                        if (viewModel2 != null) {
                            // No dialog is shown on this click, so the user has to click again
                            // once the configuration has loaded.
                            viewModel2.refreshConfig();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("signInViewModel");
                throw null;
            }
            throw null;
        }
        // The scan type is passed as its ordinal, and SignInFragment later compares the returned
        // ScanCodeResult type against SIGN_IN_ORDER_NO.
        NavHostFragment.findNavController((SignInFragment) this.owner).navigate(ScanCodeNavDirections.Companion.actionScan(ScanCodeType.SIGN_IN_ORDER_NO.ordinal()));
    }
}
