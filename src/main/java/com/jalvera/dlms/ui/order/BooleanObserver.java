/*
 * Reacts to a Boolean result from the order detail screen, choosing its action by index. Index 0
 * asks the fragment's view model to reload the order. Index 1 shows a deleted toast and navigates
 * back. The fragment is held as Object and cast to OrderDetailFragment in each branch, which
 * reaches its view model and toast through that class's static helpers.
 */
package com.jalvera.dlms.ui.order;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.dlms_hg.R;

/**
 * 监听结果是否为success，例如刷新、删除等操作，然后做相应的响应。
 */
public final class BooleanObserver<T> implements Observer<Boolean> {

    public final int index;
    public final Object fragment;

    @Override
    public final void onChanged(Boolean success) {
        switch (index) {
            case 0:
                // A null or false value leaves the screen unchanged.
                if (Boolean.TRUE.equals(success)) {
                    OrderDetailFragment.getOrderDetailViewModel((OrderDetailFragment) fragment).refresh();
                }
            break;

            case 1:
                if (Boolean.TRUE.equals(success)) {
                    OrderDetailFragment.showToast((OrderDetailFragment) fragment, R.string.transport_order_deleted);
                    NavHostFragment.findNavController((OrderDetailFragment) fragment).navigateUp();
                    return;
                }
            return;

            default:
                throw null;
        }
    }

    public BooleanObserver(int i, Object obj) {
        this.index = i;
        this.fragment = obj;
    }
}
