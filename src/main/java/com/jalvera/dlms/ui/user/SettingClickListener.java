/*
 * Handles the two delegated click actions of the settings screen, chosen by index: 0 opens the
 * about-us page in the web destination, and 1 shows the logout confirmation dialog.
 */
package com.jalvera.dlms.ui.user;

import app.base.web.AltWebDirections;

import android.view.View;

import com.jalvera.dlms.vo.Config;

import androidx.navigation.Navigation;

public final class SettingClickListener implements View.OnClickListener {

    public final int index;

    public final Object fragment;

    public SettingClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Config config = SettingFragment.requireViewModel((SettingFragment) fragment).getConfig().getValue();
                // Without a loaded config there is no URL to open, so the click asks the view
                // model to refresh it instead, and the user must click again once the config
                // arrives.
                if (config != null) {
                    Navigation.findNavController(view).navigate(
                            AltWebDirections.Companion.actionToWeb(config.getUrls().getAboutUs())
                    );
                } else {
                    SettingFragment.requireViewModel((SettingFragment) fragment).refreshConfig();
                }
                break;
            case 1:
                SettingFragment.showLogoutDialog((SettingFragment) fragment);
                break;
            default:
                throw null;
        }
    }
}
