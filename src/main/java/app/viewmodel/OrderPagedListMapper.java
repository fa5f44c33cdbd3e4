/*
 * A switchMap function from a Listing to its pagedList LiveData; a null Listing maps to null, so
 * switchMap ends up with no source.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public class OrderPagedListMapper<I, O> implements Function<I, O> {
    public static final OrderPagedListMapper pagedListMapper =
            new OrderPagedListMapper<>();

    @Override
    public O apply(I input) {
        Listing listing = (Listing) input;
        return (O) (listing != null ? listing.pagedList : null);
    }
}
