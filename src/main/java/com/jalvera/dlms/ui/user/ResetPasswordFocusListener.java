/*
 * Shows or hides the clear icon beside one of three fields on the reset-password screen as that
 * field gains or loses focus. The same class serves all three fields, and the index given at
 * construction picks which field and icon it handles. On each focus change it reads the field's
 * current text and sets the icon's visibility.
 */
package com.jalvera.dlms.ui.user;

import app.ui.binding.FragmentResetPasswordBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ResetPasswordFocusListener implements View.OnFocusChangeListener {

    /**
     * Picks the field: 0 is editCode, 1 is editNewPassword and 2 is editNewPassword2, each paired
     * with its own clear icon.
     */
    public final int index;

    /**
     * Held as Object and cast to FragmentResetPasswordBinding in each branch, so any other type
     * fails with a ClassCastException on the first focus change.
     */
    public final Object binding;

    public ResetPasswordFocusListener(int index, Object binding) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        ImageView imgNewPasswordClear2;
        EditText editNewPassword2;
        CharSequence text;
        // the clear icon shows only while the field is focused and not empty
        boolean isClearIconVisible = false;
        // Each branch follows the same steps with a different icon and field. For example,
        // focusing a field that holds "abc" shows its icon, and leaving that field hides it even
        // though the text remains.
        switch (index) {
            case 0:
                imgNewPasswordClear2 = ((FragmentResetPasswordBinding) binding).imgCodeClear;
                // The text is read only when focus arrives, because losing focus hides the icon
                // whatever the field holds.
                if (isFocused) {
                    editNewPassword2 = ((FragmentResetPasswordBinding) binding).editCode;
                    text = editNewPassword2.getText().toString();
                    if (text.length() > 0) {
                        isClearIconVisible = true;
                    }
                }
                imgNewPasswordClear2.setVisibility(isClearIconVisible ? View.VISIBLE : View.GONE);
                break;
            case 1:
                imgNewPasswordClear2 = ((FragmentResetPasswordBinding) binding).imgNewPasswordClear;
                if (isFocused) {
                    editNewPassword2 = ((FragmentResetPasswordBinding) binding).editNewPassword;
                    text = editNewPassword2.getText().toString();
                    if (text.length() > 0) {
                        isClearIconVisible = true;
                    }
                }
                imgNewPasswordClear2.setVisibility(isClearIconVisible ? View.VISIBLE : View.GONE);
                break;
            case 2:
                imgNewPasswordClear2 = ((FragmentResetPasswordBinding) binding).imgNewPasswordClear2;
                if (isFocused) {
                    editNewPassword2 = ((FragmentResetPasswordBinding) binding).editNewPassword2;
                    text = editNewPassword2.getText().toString();
                    if (text.length() > 0) {
                        isClearIconVisible = true;
                    }
                }
                imgNewPasswordClear2.setVisibility(isClearIconVisible ? View.VISIBLE : View.GONE);
                break;
            default:
                throw null;
        }
    }
}
