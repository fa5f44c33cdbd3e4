/*
 * Drives the swipe-refresh spinner from Resource updates: it spins only while the status reports
 * loading, and a null resource or null status stops it.
 */
package com.jalvera.dlms.ui.mibedex;

import app.data.Resource;
import app.ui.binding.MibedexDetailBinding;

import androidx.lifecycle.Observer;

public final class RefreshObserver<T> implements Observer<T> {

    public final MibedexDetailBinding binding;

    public RefreshObserver(MibedexDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(T o) {
        Resource result = (Resource) o;
        binding.swipeRefresh.setRefreshing(result != null && result.status != null && result.status.isLoading());
    }
}
