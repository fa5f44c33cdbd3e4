/*
 * Empties one of ModifyPasswordFragment's three password fields when its clear icon is tapped,
 * using the same selector mapping as the focus listener: 0 is the repeated new password, 1 the
 * original and 2 the new password.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;

import android.view.View;
import android.widget.EditText;

public final class ClearTextListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Setting empty text fires the field's TextWatcher in the fragment, which then hides the
        // clear icon. A selector outside 0 to 2 throws a NullPointerException.
        switch (which) {
            case 0:
                ((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword2)).setText("");
                return;
            case 1:
                ((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editOriginalPassword)).setText("");
                return;
            case 2:
                ((EditText) ((ModifyPasswordFragment) $fragment).findCachedViewById(ViewIds.editNewPassword)).setText("");
                return;
            default:
                throw null;
        }
    }

    public ClearTextListener(int which, Object fragment) {
        this.which = which;
        this.$fragment = fragment;
    }

    public final int which;
    public final Object $fragment;
}
