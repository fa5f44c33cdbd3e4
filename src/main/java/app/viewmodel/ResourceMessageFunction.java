/*
 * Returns a Resource's status message, or null when the resource or its status is null;
 * OrderSubmitViewModel sends these messages to observeMessage.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Resource;

public final class ResourceMessageFunction<I, O> implements Function<Resource, String> {
    public static final ResourceMessageFunction INSTANCE = new ResourceMessageFunction();

    @Override
    public String apply(Resource resource) {
        return resource != null && resource.status != null ? resource.status.message : null;
    }
}
