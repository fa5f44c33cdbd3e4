/*
 * Shows or hides the characters of one new-password field when its check box is toggled. The index
 * given at construction picks the field. Checking the box removes the masking and unchecking it
 * masks the text again. After the change, the cursor moves to the end of the text.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentResetPasswordBinding;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class ResetPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 handles editNewPassword2 and 1 handles editNewPassword, which is the reverse of the focus
     * listener's 1 and 2.
     */
    public final int index;

    public final Object binding;

    public ResetPasswordVisibilityListener(int index, Object binding) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PasswordTransformationMethod passwordTransformationMethod;
        EditText editNewPassword;
        switch (index) {
            case 0:
                editNewPassword = ((FragmentResetPasswordBinding) binding).editNewPassword2;
                // A null transformation shows the text as typed, so a checked box means visible
                // characters.
                passwordTransformationMethod = isChecked ? null : new PasswordTransformationMethod();
                editNewPassword.setTransformationMethod(passwordTransformationMethod);
                editNewPassword = ((FragmentResetPasswordBinding) binding).editNewPassword2;
                // Setting the selection to the text's length puts the cursor after the last
                // character, so typing continues at the end.
                editNewPassword.setSelection(editNewPassword.getText().length());
                break;
            case 1:
                editNewPassword = ((FragmentResetPasswordBinding) binding).editNewPassword;
                passwordTransformationMethod = isChecked ? null : new PasswordTransformationMethod();
                editNewPassword.setTransformationMethod(passwordTransformationMethod);
                // This branch repeats case 0's steps for editNewPassword.
                editNewPassword = ((FragmentResetPasswordBinding) binding).editNewPassword;
                editNewPassword.setSelection(editNewPassword.getText().length());
                break;
            default:
                throw null;
        }
    }
}
