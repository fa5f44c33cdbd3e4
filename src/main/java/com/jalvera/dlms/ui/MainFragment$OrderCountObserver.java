/*
 * Pushes each non-null PagedList emitted by the observed LiveData into the binding's marquee view;
 * a null emission leaves the marquee's current data in place.
 */
package com.jalvera.dlms.ui;

import app.ui.binding.MainFragmentBinding;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

public final class MainFragment$OrderCountObserver<T> implements Observer {
    public final MainFragmentBinding binding;

    @Override
    public void onChanged(Object value) {
        PagedList syncState = (PagedList) value;
        if (syncState != null) {
            binding.marqueeView.setData(syncState);
        }
    }

    public MainFragment$OrderCountObserver(MainFragmentBinding binding) {
        this.binding = binding;
    }
}
