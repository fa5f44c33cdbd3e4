/*
 * Types a ResourceLiveData to a list of Trace and passes the given retrofit call to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Trace;

import java.util.List;

import app.data.ResourceLiveData;

public final class TraceListRequest extends ResourceLiveData<List<? extends Trace>> {
    public TraceListRequest(OrderRepository repository, String stationUuid, String orderId, retrofit2.Call call) {
        super(call);
    }
}
