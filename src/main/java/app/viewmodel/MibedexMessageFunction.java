/*
 * Extracts a Resource's status message, or gives null when the resource or its status is null; the
 * detail view model passes it to observeMessage.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;

public final class MibedexMessageFunction<I, O> implements Function<Resource, String> {
    public static final MibedexMessageFunction INSTANCE = new MibedexMessageFunction();

    @Override
    public String apply(Resource resource) {
        return resource != null && resource.status != null ? resource.status.message : null;
    }
}
