/*
 * Maps a Resource to its status's isOk result, or null when the resource or its status is null;
 * UserInfoViewModel uses it for dismissEvent.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;

public final class ResourceDataFunction<I, O> implements Function<Resource, Boolean> {
    public static final ResourceDataFunction INSTANCE = new ResourceDataFunction();

    @Override
    public Boolean apply(Resource resource) {
        return resource != null && resource.status != null ? resource.status.isOk() : null;
    }
}
