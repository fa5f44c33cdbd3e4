/*
 * Typed request for one sale waybill by bill number; only the Retrofit call reaches the
 * ResourceLiveData base, which turns its answer into a resource.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.SaleWayBill;

import org.jetbrains.annotations.NotNull;

public final class SaleWayBillDetailRequest extends ResourceLiveData<SaleWayBill> {
    public SaleWayBillDetailRequest(@NotNull SaleWayBillRepository repository,
                                    @NotNull String billNum, @NotNull SaleWayBill threadExecutor, retrofit2.Call postExecutionThread) {
        super(postExecutionThread);
    }
}
