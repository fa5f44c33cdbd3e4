package com.jalvera.dlms.ui;

import app.common.core.binding.FragmentMainBinding;

import androidx.lifecycle.Observer;

import e.p.i_2;

public final class MainFragment$OrderCountObserver<T> implements Observer {
    public final FragmentMainBinding binding;

    @Override
    public void onChanged(Object value) {
        i_2 syncState = (i_2) value;
        if (syncState != null) {
            binding.marqueeView.setData(syncState);
        }
    }

    public MainFragment$OrderCountObserver(FragmentMainBinding binding) {
        this.binding = binding;
    }
}
