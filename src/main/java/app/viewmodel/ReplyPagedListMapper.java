/*
 * Returns the pagedList LiveData held by a Listing of replies so switchMap observes it. A null
 * Listing maps to null, which detaches the source.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class ReplyPagedListMapper<I, O> implements Function {
    public static final ReplyPagedListMapper instance = new ReplyPagedListMapper();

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
