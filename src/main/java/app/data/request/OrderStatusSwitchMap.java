/*
 * Holds a lookup table indexed by the ordinal of OrderFragment.OrderTab. ALL gives 1, PENDING_SEND
 * gives 2, PENDING_ARRIVE gives 3 and PENDING_SIGN gives 4. Any other tab keeps the default of 0.
 */
package app.data.request;

import com.jalvera.dlms.ui.order.OrderFragment;

// Maps each order status to its case index in switch statements.
public final class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$OrderStatus = new int[OrderFragment.OrderTab.values().length];

    static {
        $SwitchMap$OrderStatus[OrderFragment.OrderTab.ALL.ordinal()] = 1;
        $SwitchMap$OrderStatus[OrderFragment.OrderTab.PENDING_SEND.ordinal()] = 2;
        $SwitchMap$OrderStatus[OrderFragment.OrderTab.PENDING_ARRIVE.ordinal()] = 3;
        $SwitchMap$OrderStatus[OrderFragment.OrderTab.PENDING_SIGN.ordinal()] = 4;
    }
}
