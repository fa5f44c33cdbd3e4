/*
 * Reports the done and unspecified editor actions of the login password field as handled, so
 * default handling for those actions does not run. Every other action returns false and keeps its
 * default behaviour.
 */
package com.jalvera.dlms.ui.user;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    // Consumes the done action (6) and the unspecified action (0)
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == 6 || actionId == 0;
    }

    /**
     * Single shared instance; the listener holds no state, so one instance serves every field.
     */
    public static final LoginEditorActionListener INSTANCE;

    static {
        LoginEditorActionListener instance = new LoginEditorActionListener();
        INSTANCE = instance;
    }
}
