/*
 * Returns a Listing's pagedList LiveData for switchMap to follow. A null Listing maps to null,
 * which leaves switchMap with no source.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class PagedListMapper<I, O> implements Function {
    public static final PagedListMapper instance = new PagedListMapper();

    @Override
    public final Object apply(Object o) {
        Listing listing = (Listing) o;
        if (listing != null) {
            return listing.pagedList;
        } else {
            return null;
        }
    }
}
