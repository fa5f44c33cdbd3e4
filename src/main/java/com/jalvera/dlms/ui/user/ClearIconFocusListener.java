/*
 * Shows or hides one of three clear icons on the password-change screen as its password field
 * gains or loses focus. The selector picks the field: 0 is the repeated new password, 1 the
 * original password and 2 the new password. The fragment reference is cast to
 * ModifyPasswordFragment, and its view cache is used for every lookup. The icon is visible only
 * while its field is both focused and non-empty.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearIconFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView clearIcon;
        // Any selector other than 0, 1 or 2 reaches the default branch, which throws a
        // NullPointerException on the first focus change.
        switch (which) {
            case 0:
                clearIcon = (ImageView) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.imgNewPasswordClear2);
                Intrinsics.checkNotNullExpressionValue(clearIcon, "imgNewPasswordClear2");
                // Gaining focus with "abc" typed gives VISIBLE; gaining focus on an empty field
                // gives GONE, and losing focus always gives GONE.
                clearIcon.setVisibility(hasFocus ? (((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword2)).getText().toString().length() > 0 ? View.VISIBLE : View.GONE) : View.GONE);
                break;
            case 1:
                clearIcon = (ImageView) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.imgOriginalPasswordClear);
                Intrinsics.checkNotNullExpressionValue(clearIcon, "imgOriginalPasswordClear");
                clearIcon.setVisibility(hasFocus ? (((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editOriginalPassword)).getText().toString().length() > 0 ? View.VISIBLE : View.GONE) : View.GONE);
                break;
            case 2:
                clearIcon = (ImageView) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.imgNewPasswordClear);
                Intrinsics.checkNotNullExpressionValue(clearIcon, "imgNewPasswordClear");
                clearIcon.setVisibility(hasFocus ? (((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword)).getText().toString().length() > 0 ? View.VISIBLE : View.GONE) : View.GONE);
                break;
            default:
                throw null;
        }

    }

    /**
     * fragment is typed Object but must be a ModifyPasswordFragment, or the cast in onFocusChange
     * fails with a ClassCastException.
     */
    public ClearIconFocusListener(int which, Object fragment) {
        this.which = which;
        this.$fragment = fragment;
    }

    public final int which;
    public final Object $fragment;
}
