/*
 * Maps a Resource to the result of its status's isOk(). When the resource or its status is null,
 * it returns null instead, so that case stays apart from a known outcome.
 */
package app.data.request;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

public final class ResourceDataMapper<I, O> implements Function {
    public static final ResourceDataMapper INSTANCE = new ResourceDataMapper<>();

    @Override
    public Object apply(Object o) {
        ResourceStatus status;
        Resource resource = (Resource) o;
        if (resource == null || (status = resource.status) == null) {
            return null;
        }
        return status.isOk();
    }
}
