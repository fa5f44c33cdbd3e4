/*
 * Maps a Resource to its status's message, or to null when the resource or its status is null; it
 * turns request emissions into messages.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;
import app.data.ResourceStatus;

public final class MessageMapper<I, O> implements Function {
    public static final MessageMapper INSTANCE = new MessageMapper();

    @Override
    public final Object apply(Object it) {
        Resource resource = (Resource) it;
        ResourceStatus status;
        return (resource == null || (status = resource.status) == null) ? null : status.message;
    }
}
