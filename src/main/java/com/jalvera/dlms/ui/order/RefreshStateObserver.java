/*
 * Keeps the binding's SwipeRefreshLayout spinner in step with the view model's refreshing flag.
 */
package com.jalvera.dlms.ui.order;

import app.ui.binding.OrderDetailBinding;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 根据刷新状态更新下拉刷新控件。
 */
public final class RefreshStateObserver<T> implements Observer<Boolean> {

    public final OrderDetailBinding binding;

    public RefreshStateObserver(OrderDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(Boolean it) {
        SwipeRefreshLayout swipeRefreshLayout = this.binding.swipeRefreshLayout;
        // A null flag counts as not refreshing, and the value is never unboxed.
        swipeRefreshLayout.setRefreshing(Boolean.TRUE.equals(it));
    }
}
