/*
 * Empties one input field of the forget-password screen when its clear icon is tapped; the kind
 * number given at construction picks the field.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentForgetPasswordBinding;

import android.view.View;

import androidx.annotation.Nullable;

public final class ForgetPasswordClearListener implements View.OnClickListener {
    public ForgetPasswordClearListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(@Nullable View it) {
        Object captured;
        // kind selects the input field to clear
        switch (this.kind) {
            case 0:
                captured = this.target;
                ((FragmentForgetPasswordBinding) captured).editPassword2.setText("");
                return;
            case 1:
                captured = this.target;
                ((FragmentForgetPasswordBinding) captured).editAccount.setText("");
                return;
            case 2:
                captured = this.target;
                ((FragmentForgetPasswordBinding) captured).editCode.setText("");
                return;
            case 3:
                captured = this.target;
                ((FragmentForgetPasswordBinding) captured).editPassword.setText("");
                return;
            default:
                throw null;
        }
    }

    /**
     * Kind mapping: 0 is editPassword2, 1 is editAccount, 2 is editCode and 3 is editPassword. The
     * fragment passes the same numbers to the matching focus listeners.
     */
    public final int kind;
    /**
     * Must be a FragmentForgetPasswordBinding, because every case casts it to that type.
     */
    public final Object target;
}
