/*
 * Switches one of ModifyPasswordFragment's three password fields between masked and plain text
 * when its checkbox changes. The selector mapping matches the other helpers: 0 is the repeated new
 * password, 1 the original and 2 the new password. A checked box removes the transformation so the
 * characters show. An unchecked box restores masking with a new PasswordTransformationMethod.
 * After each toggle the cursor is placed after the last character.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A selector outside 0 to 2 throws a NullPointerException.
        switch (which) {
            case 0:
                EditText editNewPassword2 = (EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword2);
                Intrinsics.checkNotNullExpressionValue(editNewPassword2, "editNewPassword2");
                // The next statement moves the cursor to the text length, so a field holding
                // "secret1" gets setSelection(7) and typing continues at the end.
                editNewPassword2.setTransformationMethod(!isChecked ? new PasswordTransformationMethod() : null);
                ((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword2)).setSelection(((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword2)).getText().length());
                return;
            case 1:
                EditText editOriginalPassword = (EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editOriginalPassword);
                Intrinsics.checkNotNullExpressionValue(editOriginalPassword, "editOriginalPassword");
                // Same toggle, applied to the original-password field.
                editOriginalPassword.setTransformationMethod(!isChecked ? new PasswordTransformationMethod() : null);
                ((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editOriginalPassword)).setSelection(((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editOriginalPassword)).getText().length());
                return;
            case 2:
                EditText editNewPassword = (EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword);
                Intrinsics.checkNotNullExpressionValue(editNewPassword, "editNewPassword");
                // Same toggle, applied to the new-password field.
                editNewPassword.setTransformationMethod(!isChecked ? new PasswordTransformationMethod() : null);
                ((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword)).setSelection(((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword)).getText().length());
                return;
            default:
                throw null;
        }
    }

    /**
     * fragment must be a ModifyPasswordFragment, or the cast in onCheckedChanged fails.
     */
    public PasswordVisibilityListener(int which, Object fragment) {
        this.which = which;
        this.$fragment = fragment;
    }

    public final int which;
    public final Object $fragment;
}
