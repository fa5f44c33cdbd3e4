/*
 * Shows or hides a field's clear icon on the forget-password screen when that field gains or loses
 * focus. The kind number picks one of four field and icon pairs. The text watchers handle the icon
 * while typing, and this listener handles it on focus changes, so an icon is visible only on a
 * focused field that holds text.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentForgetPasswordBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
    public ForgetPasswordFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        int hasText;
        int visibility;
        ImageView clearIcon;
        // The clear icon is shown only while the focused field holds text
        switch(this.kind) {
            // Kind 0 pairs editPassword2 with imgPasswordClear2.
            case 0:
                clearIcon = ((FragmentForgetPasswordBinding)this.target).imgPasswordClear2;
                Intrinsics.checkExpressionValueIsNotNull(clearIcon, "imgPasswordClear2");
                // Losing focus forces hasText to 0, so the icon hides even when the field still
                // holds text.
                if (hasFocus) {
                    EditText editText = ((FragmentForgetPasswordBinding)this.target).editPassword2;
                    Intrinsics.checkExpressionValueIsNotNull(editText, "editPassword2");
                    hasText = editText.getText().toString().length() > 0 ? 1 : 0;
                } else {
                    hasText = 0;
                }

                // Turns hasText into a visibility value. For example, gaining focus on a field
                // holding "abc" gives length 3, so hasText is 1 and the visibility is 0 (visible).
                // Otherwise it is 8 (gone).
                visibility = 0;
                if (hasText == 0) {
                    visibility = 8;
                }

                clearIcon.setVisibility(visibility);
                return;
            // Kind 1 pairs editAccount with imgAccountClear, using the same focus and text rule as
            // kind 0.
            case 1:
                clearIcon = ((FragmentForgetPasswordBinding)this.target).imgAccountClear;
                Intrinsics.checkExpressionValueIsNotNull(clearIcon, "imgAccountClear");
                if (hasFocus) {
                    EditText editText = ((FragmentForgetPasswordBinding)this.target).editAccount;
                    Intrinsics.checkExpressionValueIsNotNull(editText, "editAccount");
                    hasText = editText.getText().toString().length() > 0 ? 1 : 0;
                } else {
                    hasText = 0;
                }

                visibility = 0;
                if (hasText == 0) {
                    visibility = 8;
                }

                clearIcon.setVisibility(visibility);
                return;
            // Kind 2 pairs editCode with imgCodeClear, using the same rule.
            case 2:
                clearIcon = ((FragmentForgetPasswordBinding)this.target).imgCodeClear;
                Intrinsics.checkExpressionValueIsNotNull(clearIcon, "imgCodeClear");
                if (hasFocus) {
                    EditText editText = ((FragmentForgetPasswordBinding)this.target).editCode;
                    Intrinsics.checkExpressionValueIsNotNull(editText, "editCode");
                    hasText = editText.getText().toString().length() > 0 ? 1 : 0;
                } else {
                    hasText = 0;
                }

                visibility = 0;
                if (hasText == 0) {
                    visibility = 8;
                }

                clearIcon.setVisibility(visibility);
                return;
            // Kind 3 pairs editPassword with imgPasswordClear, using the same rule.
            case 3:
                clearIcon = ((FragmentForgetPasswordBinding)this.target).imgPasswordClear;
                Intrinsics.checkExpressionValueIsNotNull(clearIcon, "imgPasswordClear");
                if (hasFocus) {
                    EditText editText = ((FragmentForgetPasswordBinding)this.target).editPassword;
                    Intrinsics.checkExpressionValueIsNotNull(editText, "editPassword");
                    hasText = editText.getText().toString().length() > 0 ? 1 : 0;
                } else {
                    hasText = 0;
                }

                visibility = 0;
                if (hasText == 0) {
                    visibility = 8;
                }

                clearIcon.setVisibility(visibility);
                return;
            default:
                throw null;
        }
    }

    /**
     * Selects the field and icon pair. The fragment uses 0 to 3, matching the kinds given to
     * ForgetPasswordClearListener.
     */
    public final int kind;
    /**
     * Must be a FragmentForgetPasswordBinding, because every case casts it.
     */
    public final Object target;
}
