/*
 * Shows the settings screen. onCreate gets a SaleConfigViewModel and onCreateView inflates a plain
 * layout. onActivityCreated runs once the view exists and wires the rows: my info, wallet and
 * reset password navigate directly through nav actions, while about-us and logout go through
 * SettingClickListener. The logout row opens a confirmation dialog kept under a fixed tag in the
 * child fragment manager. Views found by id are cached until the view is destroyed.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;
import app.base.BaseFragment;
import app.base.web.SettingLogoutListener;
import app.ui.dialog.DeleteConfirmDialog;
import app.viewmodel.SaleConfigViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

import java.util.HashMap;

public final class SettingFragment extends BaseFragment {

    public SaleConfigViewModel viewModel;

    public HashMap viewCache;

    /**
     * Gives SettingClickListener the view model so it can read the config and request a refresh.
     */
    public static final SaleConfigViewModel requireViewModel(SettingFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SaleConfigViewModel.class);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    /**
     * Looks up a dialog already registered under the tag and only builds a new one when none is
     * found, using the confirm message and a SettingLogoutListener; in both cases it is then shown
     * under the same tag.
     */
    public static final void showLogoutDialog(SettingFragment fragment) {
        Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("tag_logout_dialog");
        DeleteConfirmDialog dialog = existing instanceof DeleteConfirmDialog ? (DeleteConfirmDialog) existing : null;
        if (dialog == null) {
            DeleteConfirmDialog.Companion companion = DeleteConfirmDialog.Companion;
            String message = fragment.getString(R.string.do_confirm_want_to_logout);
            // the mask makes the omitted argument take its default value
            dialog = DeleteConfirmDialog.Companion.newInstanceWithDefaults(companion, message, null, 2);
            // Only a newly built dialog gets its listener set here, so a reused one keeps the
            // listener it already carries.
            dialog.listener = new SettingLogoutListener(fragment);
        }
        dialog.show(fragment.getChildFragmentManager(), "tag_logout_dialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.setting);
        ((TextView) findCachedViewById(ViewIds.txtMyInfo)).setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.actionMyInfo)
        );
        ((TextView) findCachedViewById(ViewIds.txtMyWallet)).setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.actionWallet)
        );
        ((TextView) findCachedViewById(ViewIds.txtResetPsd)).setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.actionModifyPassword)
        );
        ((TextView) findCachedViewById(ViewIds.txtAboutUs)).setOnClickListener(new SettingClickListener(0, this));
        ((TextView) findCachedViewById(ViewIds.txtLogout)).setOnClickListener(new SettingClickListener(1, this));
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cached null counts as a miss and is looked up again, and with no root view the method
        // returns null without caching.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
