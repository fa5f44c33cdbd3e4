/*
 * Gives a Listing's refresh-state LiveData, or null for a null Listing, for use with
 * Transformations.switchMap.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class RefreshStateMapper<I, O> implements Function {
    public static final RefreshStateMapper INSTANCE = new RefreshStateMapper();

    @Override
    public final Object apply(Object it) {
        Listing listing = (Listing) it;
        return listing != null ? listing.refreshState : null;
    }
}
