/*
 * Reacts to the forget-password view model's LiveData results. The kind number chooses what
 * happens when a result equals true. Kind 0 starts the resend countdown once a code has been sent.
 * Kind 1 shows a success message and navigates back once the password has been reset.
 */
package com.jalvera.dlms.ui.user;

import app.viewmodel.RegisterViewModel;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordObserver<T> implements Observer {
    public ForgetPasswordObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onChanged(Object it) {
        // kind 0 reacts to a sent code, kind 1 to a finished password reset
        switch(this.kind) {
            case 0:
                // Only a value equal to true acts; false and null are ignored.
                if (Intrinsics.areEqual(it, true)) {
                    RegisterViewModel viewModel = ((ForgetPasswordFragment)this.target).forgetPasswordViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("forgetPasswordViewModel");
                        throw null;
                    }

                    viewModel.startCountdown();
                }

                return;
            case 1:
                if (Intrinsics.areEqual(it, true)) {
                    // The message is shown before navigating up, while the fragment is still the
                    // current destination.
                    ForgetPasswordFragment.showMessage((ForgetPasswordFragment)this.target, R.string.password_reseted);
                    NavController navController = NavHostFragment.findNavController((ForgetPasswordFragment)this.target);
                    // Pops back to the previous destination in the navigation graph.
                    navController.navigateUp();
                }

                return;
            default:
                throw null;
        }
    }

    /**
     * 0 observes the send-code result and 1 observes the register result, as registered in
     * ForgetPasswordFragment.onCreate.
     */
    public final int kind;
    /**
     * Must be a ForgetPasswordFragment, because both cases cast it.
     */
    public final Object target;
}
