/*
 * Unwraps a Resource's data as an OrderInfo, giving null for a null resource; data of any other
 * type makes the cast throw ClassCastException.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;

import com.jalvera.dlms.vo.OrderInfo;

public final class OrderInfoFunction<I, O> implements Function<Resource, OrderInfo> {
    public static final OrderInfoFunction INSTANCE = new OrderInfoFunction();

    @Override
    public OrderInfo apply(Resource resource) {
        return resource != null ? (OrderInfo) resource.data : null;
    }
}
