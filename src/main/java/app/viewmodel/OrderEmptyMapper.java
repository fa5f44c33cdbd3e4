/*
 * A switchMap function that replaces a Listing with the empty-state LiveData from its
 * getShowEmpty, shared through the emptyMapper singleton.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public class OrderEmptyMapper<I, O> implements Function<I, O> {
    public static final OrderEmptyMapper emptyMapper =
            new OrderEmptyMapper<>();

    @Override
    public O apply(I input) {
        return (O) ((Listing) input).getShowEmpty();
    }
}
