/*
 * Maps a Resource to its data, cast to a List. A null resource maps to null, and a data value that
 * is not a List makes the cast throw.
 */
package app.data.request;

import androidx.arch.core.util.Function;

import app.data.Resource;

import java.util.List;

public final class ListBodyMapper<I, O> implements Function {
    public static final ListBodyMapper INSTANCE = new ListBodyMapper<>();

    @Override
    public Object apply(Object o) {
        Resource resource = (Resource) o;
        return resource != null ? (List) resource.data : null;
    }
}
