/*
 * Dialog click handler that logs the user out: on any button press it fetches the
 * SettingFragment's view model and calls logout, ignoring which dialog or button fired.
 */
package app.base.web;

import android.content.DialogInterface;

import com.jalvera.dlms.ui.user.SettingFragment;

public final class SettingLogoutListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;

    public SettingLogoutListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingFragment.requireViewModel(this.fragment).logout();
    }
}
