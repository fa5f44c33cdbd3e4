package com.jalvera.dlms.ui.mibedex;

import app.data.Resource;
import app.common.core.databinding.FragmentAbnormityDetailBinding;

import androidx.lifecycle.Observer;

public final class RefreshObserver<T> implements Observer<T> {

    public final FragmentAbnormityDetailBinding binding;

    public RefreshObserver(FragmentAbnormityDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(T o) {
        Resource result = (Resource) o;
        binding.swipeRefreshLayout.setRefreshing(result != null && result.status != null && result.status.isSuccess());
    }
}
