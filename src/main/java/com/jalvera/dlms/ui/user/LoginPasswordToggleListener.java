/*
 * Switches the login password field between plain text, while the checkbox is checked, and masked
 * text, while it is unchecked.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentLoginBinding;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public LoginPasswordToggleListener(FragmentLoginBinding binding) {
        this.binding = binding;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checkedId) {
        EditText passwordText = this.binding.editPassword;
        Intrinsics.checkExpressionValueIsNotNull(passwordText, "editPassword");
        // A null transformation method shows the raw characters, and a new
        // PasswordTransformationMethod masks them. Unlike the forget-password toggle, the cursor
        // is not moved afterwards.
        TransformationMethod method = checkedId ? null : new PasswordTransformationMethod();
        passwordText.setTransformationMethod(method);
    }

    public final FragmentLoginBinding binding;
}
