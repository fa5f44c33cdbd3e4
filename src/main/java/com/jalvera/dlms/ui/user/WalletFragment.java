/*
 * Shows the wallet screen from a plain layout. Once the activity is created, it sets the toolbar
 * title and makes the recharge text navigate through a nav action. Views found by id are cached in
 * viewCache, which onDestroyView clears so a recreated view is not served stale references.
 */
package com.jalvera.dlms.ui.user;

import app.core.ViewIds;
import app.base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvera.dlms_hg.R;

import androidx.navigation.Navigation;

import java.util.HashMap;

public final class WalletFragment extends BaseFragment {

    public HashMap viewCache;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupToolbar(R.string.my_wallet);
        ((TextView) findCachedViewById(ViewIds.txtRecharge)).setOnClickListener(
                Navigation.createNavigateOnClickListener(R.id.actionRecharge)
        );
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
        // On a miss the view is looked up under getView and cached, and if the fragment has no
        // view yet the method returns null and caches nothing.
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
