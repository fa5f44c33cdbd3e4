/*
 * Typed request for a Mibedex record by mobile number and waybill id; only the Retrofit call
 * reaches the ResourceLiveData base.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.Mibedex;

import org.jetbrains.annotations.NotNull;

public final class MibedexRequest extends ResourceLiveData<Mibedex> {
    public MibedexRequest(@NotNull MibedexRepository repository, @NotNull String mobile,
                            int waybillId, retrofit2.Call withReboot) {
        super(withReboot);
    }
}
