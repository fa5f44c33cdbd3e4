/*
 * Typed request for version info by version code; only the Retrofit call reaches the
 * ResourceLiveData base, which produces the resource.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.VersionInfo;

import org.jetbrains.annotations.NotNull;

public final class VersionInfoRequest extends ResourceLiveData<VersionInfo> {
    public VersionInfoRequest(@NotNull ConfigRepository service, int versionCode, retrofit2.Call postExecutionThread) {
        super(postExecutionThread);
    }
}
