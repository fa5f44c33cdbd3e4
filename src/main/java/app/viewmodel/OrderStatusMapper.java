/*
 * Reduces a Resource<Order> to its status message, giving null when the resource or its status is
 * null; the view model passes the result to observeMessage.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

import com.jalvera.dlms.vo.Order;

public final class OrderStatusMapper<I, O> implements Function<Resource<Order>, String> {

    public static final OrderStatusMapper INSTANCE = new OrderStatusMapper<>();

    @Override
    public String apply(final Resource<Order> input) {
        ResourceStatus status;
        // Assigning status inside the condition reads input.status once for both the check and the
        // message.
        return input != null
                && (status = input.status) != null
                ? status.message
                : null;
    }
}
