/*
 * Gives a Listing's paged list, or null for a null Listing, as the target for
 * Transformations.switchMap.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class PagedListMapper<I, O> implements Function {
    public static final PagedListMapper INSTANCE = new PagedListMapper();

    @Override
    public final Object apply(Object it) {
        Listing listing = (Listing) it;
        return listing != null ? listing.pagedList : null;
    }
}
