/*
 * A dialog click listener that clears the search history through the given search fragment's view
 * model, whichever button index it receives.
 */
package app.order.nav;

import android.content.DialogInterface;

import com.jalvera.dlms.ui.order.OrderSearchFragment;

public final class OrderSearchClickListener implements DialogInterface.OnClickListener {
    public final OrderSearchFragment searchFragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OrderSearchFragment.getViewModel(this.searchFragment).clearSearchHistory();
    }

    public OrderSearchClickListener(OrderSearchFragment searchFragment) {
        super();
        this.searchFragment = searchFragment;
    }
}
