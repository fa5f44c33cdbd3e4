/*
 * Selects the pagedList LiveData from a Listing, or null for a null listing, so switchMap can
 * follow it.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class PagedListFunction<I, O> implements Function<Listing<?>, Object> {
    public static final PagedListFunction INSTANCE = new PagedListFunction();

    @Override
    public Object apply(Listing<?> listing) {
        return listing == null ? null : listing.pagedList;
    }
}
