/*
 * A switchMap function that returns either the resourceState or the refreshState LiveData of a
 * Listing, chosen by index. The two singletons fix index at 0 and 1, and a null Listing maps to
 * null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public class OrderStateMapper<I, O> implements Function<I, O> {
    public static final OrderStateMapper resourceStateMapper =
            new OrderStateMapper<>(0);

    public static final OrderStateMapper refreshStateMapper =
            new OrderStateMapper<>(1);

    // 0: resourceState, 1: refreshState
    public final int index;

    public OrderStateMapper(int index) {
        this.index = index;
    }

    @Override
    public O apply(I input) {
        Listing<Object> listing;
        if (index == 0) {
            listing = (Listing<Object>) input;
            return (O) (listing != null ? listing.resourceState : null);
        }
        if (index == 1) {
            listing = (Listing<Object>) input;
            return (O) (listing != null ? listing.refreshState : null);
        }
        // Any other index throws a NullPointerException, because throwing null does so.
        throw null;
    }
}
