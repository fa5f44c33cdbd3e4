/*
 * Types a ResourceLiveData to Order and passes the given retrofit call to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Order;

import app.data.ResourceLiveData;

public final class OrderUpdateRequest extends ResourceLiveData<Order> {
    public OrderUpdateRequest(OrderRepository repository, String stationUuid, Order order, retrofit2.Call call) {
        super(call);
    }
}
