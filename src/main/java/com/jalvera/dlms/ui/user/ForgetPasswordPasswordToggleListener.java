/*
 * Switches a password field on the forget-password screen between masked and plain text when a
 * checkbox changes. The kind number picks editPassword or editPassword2. After changing the
 * display, the listener moves the cursor to the end of that field.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentForgetPasswordBinding;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public ForgetPasswordPasswordToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checkedId) {
        EditText passwordText;
        TransformationMethod method;
        // Checked shows the password in plain text, unchecked masks it again
        switch(this.kind) {
            // Kind 0 is driven by rememberCheckBox and controls editPassword.
            case 0:
                passwordText = ((FragmentForgetPasswordBinding)this.target).editPassword;
                Intrinsics.checkExpressionValueIsNotNull(passwordText, "editPassword");
                // A null transformation method shows the raw characters, and a
                // PasswordTransformationMethod masks them.
                method = checkedId ? null : new PasswordTransformationMethod();
                passwordText.setTransformationMethod(method);
                passwordText = ((FragmentForgetPasswordBinding)this.target).editPassword;
                Intrinsics.checkExpressionValueIsNotNull(passwordText, "editPassword");
                // Places the cursor after the last character so typing continues at the end. For
                // example, a five-character password puts it at position 5.
                passwordText.setSelection(((FragmentForgetPasswordBinding)this.target).editPassword.length());
                return;
            // Kind 1 is driven by agreeCheckBox and controls editPassword2, with the same steps as
            // kind 0.
            case 1:
                passwordText = ((FragmentForgetPasswordBinding)this.target).editPassword2;
                Intrinsics.checkExpressionValueIsNotNull(passwordText, "editPassword2");
                method = checkedId ? null : new PasswordTransformationMethod();
                passwordText.setTransformationMethod(method);
                passwordText = ((FragmentForgetPasswordBinding)this.target).editPassword2;
                Intrinsics.checkExpressionValueIsNotNull(passwordText, "editPassword2");
                passwordText.setSelection(((FragmentForgetPasswordBinding)this.target).editPassword2.length());
                return;
            default:
                throw null;
        }
    }

    /**
     * Accepts 0 or 1, set by ForgetPasswordFragment.
     */
    public final int kind;
    /**
     * Must be a FragmentForgetPasswordBinding, because both cases cast it.
     */
    public final Object target;
}
