/*
 * Selects the refreshState LiveData from a Listing, or null for a null listing, so switchMap can
 * follow the current listing's state.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class RefreshStateFunction<I, O> implements Function<Listing<?>, Object> {
    public static final RefreshStateFunction INSTANCE = new RefreshStateFunction();

    @Override
    public Object apply(Listing<?> listing) {
        return listing == null ? null : listing.refreshState;
    }
}
