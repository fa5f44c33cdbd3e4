/*
 * Maps a Resource to the isOk() result of its status, for use with Transformations.map.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

public final class ResultPagedListMapper<I, O> implements Function {
    public static final ResultPagedListMapper INSTANCE = new ResultPagedListMapper();

    @Override
    public final Object apply(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            ResourceStatus status = resource.status;
            if (status != null) {
                // Reached only when both the Resource and its status exist. Otherwise the result
                // is null rather than false, so an absent status stays apart from a failed one.
                return status.isOk();
            }
        }
        return null;
    }
}
