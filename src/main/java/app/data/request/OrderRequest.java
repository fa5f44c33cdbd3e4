/*
 * Types a ResourceLiveData to Order and hands the given retrofit call to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Order;

import app.data.ResourceLiveData;

public final class OrderRequest extends ResourceLiveData<Order> {
    public OrderRequest(OrderRepository repository, String stationUuid, Order order, retrofit2.Call call) {
        super(call);
    }
}
