/*
 * Typed request for an area's data configuration: only the Retrofit call is passed to the
 * ResourceLiveData base, which produces the resource.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.AreaDataConfig;

import org.jetbrains.annotations.NotNull;

public final class AreaDataConfigRequest extends ResourceLiveData<AreaDataConfig> {
    public AreaDataConfigRequest(@NotNull ConfigRepository service, @NotNull String areaUuid, retrofit2.Call postExecutionThread) {
        super(postExecutionThread);
    }
}
