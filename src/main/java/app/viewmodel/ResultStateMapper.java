/*
 * Converts a Resource into true or false through its status's isOk(). It yields null when the
 * Resource or its status is missing, so observers can tell "no status" apart from a failure.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

public final class ResultStateMapper<I, O> implements Function {
    public static final ResultStateMapper instance = new ResultStateMapper();

    @Override
    public final Object apply(Object o) {
        Resource resource = (Resource) o;
        if (resource != null) {
            ResourceStatus status = resource.status;
            if (status != null) {
                return status.isOk();
            }
        }
        return null;
    }
}
