/*
 * Typed request for one order's info by station uuid and waybill number; only the Retrofit call
 * reaches the ResourceLiveData base, which produces the resource.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.OrderInfo;

import org.jetbrains.annotations.NotNull;

public final class OrderInfoRequest extends ResourceLiveData<OrderInfo> {
    public OrderInfoRequest(@NotNull MibedexRepository repository,
                            @NotNull String stationUuid, @NotNull String waybillNum, retrofit2.Call withReboot) {
        super(withReboot);
    }
}
