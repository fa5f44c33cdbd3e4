/*
 * Clears one text field of the reset-password form when its clear icon is clicked, and the index
 * given at construction picks the field.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentResetPasswordBinding;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {

    public final int index;

    public final Object binding;

    public ClearClickListener(int index, Object binding) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // The fragment wires index 1 to the code field, 2 to the new password and 0 to the
        // confirmation, and the binding must be a FragmentResetPasswordBinding for the cast to
        // succeed.
        switch (index) {
            case 0:
                ((FragmentResetPasswordBinding) binding).editNewPassword2.setText("");
                break;
            case 1:
                ((FragmentResetPasswordBinding) binding).editCode.setText("");
                break;
            case 2:
                ((FragmentResetPasswordBinding) binding).editNewPassword.setText("");
                break;
            default:
                throw null;
        }
    }
}
