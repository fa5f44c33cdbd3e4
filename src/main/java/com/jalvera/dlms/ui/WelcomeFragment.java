/*
 * Splash screen that tracks login state from its own LoginStateViewModel and, two seconds after
 * each start, navigates to the main or login screen depending on the last value seen. The delayed
 * navigation is posted on a Handler created with the fragment. All of that Handler's pending
 * callbacks are removed in onStop and onDestroy, so leaving before the two seconds end cancels the
 * jump.
 */
package com.jalvera.dlms.ui;

import app.viewmodel.LoginStateViewModel;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;

public final class WelcomeFragment extends Fragment {
    public final Handler handler = new Handler();
    /**
     * Stays false until the LiveData emits true; a null or false emission sets it to false.
     */
    public boolean loggedIn;
    public HashMap viewCache;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(com.jalvera.dlms_hg.R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LoginStateViewModel viewModel = ViewModelProviders.of(this).get(LoginStateViewModel.class);
        viewModel.getLoggedIn().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean value) {
                // Boolean.TRUE.equals treats a null value as not logged in instead of throwing on
                // unboxing.
                loggedIn = Boolean.TRUE.equals(value);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // loggedIn is read when the delay expires, not when it was posted, so an emission
                // during the two seconds still decides the destination.
                NavHostFragment.findNavController(WelcomeFragment.this).navigate(
                        loggedIn ? com.jalvera.dlms_hg.R.id.actionMain : com.jalvera.dlms_hg.R.id.actionLogin, null);
            }
        }, 2000L);
    }

    @Override
    public void onStop() {
        // A null token removes every pending callback and message, including the delayed
        // navigation.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
