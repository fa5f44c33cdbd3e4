/*
 * Handles taps on the login screen, with the kind number choosing the action. Kinds 0 and 1 read
 * the loaded config from the login view model and navigate to a web page built from one of its
 * URLs. Kinds 2 and 3 empty the account or password field. The type of target depends on the kind:
 * a LoginFragment for 0 and 1, and a FragmentLoginBinding for 2 and 3.
 */
package com.jalvera.dlms.ui.user;

import app.base.web.WebDirections;
import app.ui.binding.FragmentLoginBinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;

import com.jalvera.dlms.vo.Config;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public LoginClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(@Nullable View it) {
        Object captured;
        NavController navController;
        Config config;
        // kind 0 and 1 open the service protocol and privacy policy pages, 2 and 3 clear an input field
        switch(this.kind) {
            case 0:
                // When the config has not loaded yet, the tap only requests a refresh and
                // navigates nowhere, so the user has to tap again once the config arrives.
                captured = LoginFragment.getLoginViewModel((LoginFragment)this.target).getConfig().getValue();
                if (captured == null) {
                    LoginFragment.getLoginViewModel((LoginFragment)this.target).refreshConfig();
                    return;
                }

                config = (Config)captured;
                // The clicked view is used to find the navigation controller.
                Intrinsics.checkExpressionValueIsNotNull(it, "view");
                navController = Navigation.findNavController(it);
                WebDirections.WebActionFactory serviceFactory = WebDirections.Companion;
                String serviceProtocol = config.getUrls().getServiceProtocol();
                // A missing URL becomes an empty string, so create always receives a non-null
                // value.
                if (serviceProtocol == null) {
                    serviceProtocol = "";
                }

                navController.navigate(serviceFactory.create(serviceProtocol));
                return;
            case 1:
                // Same flow as kind 0, but it opens the privacy policy URL.
                captured = LoginFragment.getLoginViewModel((LoginFragment)this.target).getConfig().getValue();
                if (captured == null) {
                    LoginFragment.getLoginViewModel((LoginFragment)this.target).refreshConfig();
                    return;
                }

                config = (Config)captured;
                Intrinsics.checkExpressionValueIsNotNull(it, "view");
                navController = Navigation.findNavController(it);
                WebDirections.WebActionFactory privacyFactory = WebDirections.Companion;
                String privacyPolicy = config.getUrls().getPrivacyPolicy();
                if (privacyPolicy == null) {
                    privacyPolicy = "";
                }

                navController.navigate(privacyFactory.create(privacyPolicy));
                return;
            case 2:
                // For clear kinds, target is the login binding, not the fragment.
                captured = this.target;
                ((FragmentLoginBinding)captured).editAccount.setText("");
                return;
            case 3:
                captured = this.target;
                ((FragmentLoginBinding)captured).editPassword.setText("");
                return;
            default:
                throw null;
        }
    }

    /**
     * Accepts 0 to 3; LoginFragment assigns each one to a specific view.
     */
    public final int kind;
    /**
     * A LoginFragment for kinds 0 and 1, or a FragmentLoginBinding for kinds 2 and 3.
     */
    public final Object target;
}
