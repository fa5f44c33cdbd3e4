/*
 * Picks the refreshState LiveData out of a Listing so switchMap can follow it. A null Listing
 * gives null, which leaves switchMap without a source.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class RefreshStateMapper<I, O> implements Function {
    public static final RefreshStateMapper instance = new RefreshStateMapper();

    @Override
    public final Object apply(Object o) {
        Listing listing = (Listing) o;
        if (listing != null) {
            return listing.refreshState;
        } else {
            return null;
        }
    }
}
