/*
 * Maps a Resource to its status's isOk flag, or null when the resource or status is null;
 * OrderSubmitViewModel uses it for submitEvent.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;

public final class ResourceValueFunction<I, O> implements Function<Resource, Boolean> {
    public static final ResourceValueFunction INSTANCE = new ResourceValueFunction();

    @Override
    public Boolean apply(Resource resource) {
        return resource != null && resource.status != null ? resource.status.isOk() : null;
    }
}
