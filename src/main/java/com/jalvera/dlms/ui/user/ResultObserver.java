/*
 * Reacts to the Boolean results of the reset-password view model, and the index picks the action.
 * Index 0 starts the countdown after a code was sent, and index 1 shows the password-reset message
 * and logs out after a submit.
 */
package com.jalvera.dlms.ui.user;

import androidx.lifecycle.Observer;

import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver<T> implements Observer<Boolean> {

    public final int index;

    public final Object fragment;

    public ResultObserver(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean passed) {
        switch (index) {
            case 0:
                // areEqual with true treats both null and false as failure, so either leaves the
                // screen unchanged.
                if (Intrinsics.areEqual(passed, true))
                    ResetPasswordFragment.requireViewModel((ResetPasswordFragment) fragment).startCountdown();
                break;
            case 1:
                if (Intrinsics.areEqual(passed, true)) {
                    ResetPasswordFragment.showFragmentMessage((ResetPasswordFragment) fragment, R.string.password_reseted);
                    ResetPasswordFragment.requireViewModel((ResetPasswordFragment) fragment).logout();
                }
                break;
            default:
                throw null;
        }
    }
}
