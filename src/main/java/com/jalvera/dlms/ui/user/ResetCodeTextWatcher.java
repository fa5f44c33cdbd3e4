/*
 * Shows the reset code's clear icon while the code field holds text and hides it once the field
 * empties, checking only after each edit; the other two callbacks do nothing.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentResetPasswordBinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ResetCodeTextWatcher implements TextWatcher {

    public final FragmentResetPasswordBinding binding;

    public ResetCodeTextWatcher(FragmentResetPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Null text counts as empty, and GONE lets the icon give up its space in the layout.
        binding.imgCodeClear.setVisibility(s != null && s.toString().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
