/*
 * Typed request that sets a station's status with a reason; only the Retrofit call reaches the
 * ResourceLiveData base.
 */
package app.data.request;

import app.data.ResourceLiveData;

import org.jetbrains.annotations.NotNull;

public final class StationUpdateRequest extends ResourceLiveData<Void> {
    public StationUpdateRequest(@NotNull MibedexRepository repository,
                                @NotNull String stationUuid, int status, @NotNull String reason, retrofit2.Call withReboot) {
        super(withReboot);
    }
}
