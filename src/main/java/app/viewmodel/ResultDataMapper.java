/*
 * Turns a Resource into a Boolean outcome, the isOk() result of its status. When either the
 * Resource or its status is null the result is null, which keeps a missing outcome distinct from
 * false.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

public final class ResultDataMapper<I, O> implements Function {
    public static final ResultDataMapper INSTANCE = new ResultDataMapper();

    @Override
    public final Object apply(Object o) {
        Resource it = (Resource) o;
        if (it != null) {
            ResourceStatus status = it.status;
            if (status != null) {
                return status.isOk();
            }
        }
        return null;
    }
}
