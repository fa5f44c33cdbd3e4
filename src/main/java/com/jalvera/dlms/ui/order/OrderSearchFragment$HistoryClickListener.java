/*
 * Click handler that holds an OrderSearchFragment as a plain Object and casts it on each click.
 * Mode 0 moves focus to the cancel text and hides the history panel. Mode 1 opens the
 * clear-history confirmation. Any other mode throws.
 */
package com.jalvera.dlms.ui.order;

import app.core.ViewIds;

import android.view.View;
import android.widget.TextView;

public final class OrderSearchFragment$HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public OrderSearchFragment$HistoryClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                View view1;
                // The cast throws ClassCastException if the stored object is not an
                // OrderSearchFragment.
                view1 = ((OrderSearchFragment) fragment).findCachedViewById(ViewIds.txtCancel);
                ((TextView) view1).requestFocus();

                view1 = ((OrderSearchFragment) fragment).findCachedViewById(ViewIds.lytRecord);
                view1.setVisibility(View.GONE);
                break;
            case 1:
                OrderSearchFragment.showClearDialog((OrderSearchFragment) fragment);
                break;
            default:
                throw null;
        }
    }
}
