/*
 * Keeps the password clear icon of the login screen in step with the password field. After each
 * edit the icon is shown when the field holds text and hidden when it is empty.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentLoginBinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordTextWatcher implements TextWatcher {
    public LoginPasswordTextWatcher(FragmentLoginBinding binding) {
        this.binding = binding;
    }

    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(@Nullable Editable s) {
        ImageView clearIcon = this.binding.imgPasswordClear;
        Intrinsics.checkExpressionValueIsNotNull(clearIcon, "imgPasswordClear");
        // Null or empty text gives 8 (gone), and any text gives 0 (visible). For example, "pw" has
        // length 2, so it yields 0.
        clearIcon.setVisibility(s != null ? (s.toString().length() > 0 ? 1 : 0) != 0 ? 0 : 8 : 8);
    }

    /**
     * Binding whose imgPasswordClear icon is updated. It is set once in the constructor.
     */
    public final FragmentLoginBinding binding;
}
