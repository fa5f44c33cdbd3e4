/*
 * Typed request for one station by uuid; only the Retrofit call reaches the ResourceLiveData base,
 * which produces the resource.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.Station;

import org.jetbrains.annotations.NotNull;

public final class StationRequest extends ResourceLiveData<Station> {
    public StationRequest(@NotNull UserViewModel userViewModel, @NotNull String stationUuid, retrofit2.Call postExecutionThread) {
        super(postExecutionThread);
    }
}
