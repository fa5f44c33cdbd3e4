/*
 * Maps a Resource to its status's isOk() value, or to null when the resource or its status is
 * null. delete uses it to feed actionEvent.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

public final class OrderDataSelector<I, O> implements Function {
    public static final OrderDataSelector INSTANCE = new OrderDataSelector();

    @Override
    public final Object apply(Object input) {
        Resource data = (Resource) input;
        if (data != null) {
            ResourceStatus status = data.status;
            if (status != null) {
                return status.isOk();
            }
        }
        return null;
    }
}
