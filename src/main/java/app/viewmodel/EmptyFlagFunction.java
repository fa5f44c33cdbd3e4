/*
 * Maps a listing to its mediator field, or to null for a null listing, so switchMap can follow it.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class EmptyFlagFunction<I, O> implements Function<Listing<?>, Object> {
    public static final EmptyFlagFunction INSTANCE = new EmptyFlagFunction();

    @Override
    public Object apply(Listing<?> listing) {
        return listing == null ? null : listing.mediator;
    }
}
