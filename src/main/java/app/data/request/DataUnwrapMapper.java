package app.data.request;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

/**
 * Maps a resource to whether its status is success, or to null without a status
 */
public final class DataUnwrapMapper<I, O> implements Function<Resource<I>, Boolean> {
    public static final DataUnwrapMapper INSTANCE = new DataUnwrapMapper<>();

    /**
     * A null resource and a null status both give null, so the mapped live data emits null rather
     * than false.
     */
    @Override
    public Boolean apply(Resource<I> input) {
        if (input != null) {
            ResourceStatus status = input.status;
            if (status != null) {
                return status.isOk();
            }
        }
        return null;
    }
}
