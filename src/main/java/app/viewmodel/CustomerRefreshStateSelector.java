/*
 * Shared switchMap function that pulls the refresh-state stream out of a Listing, yielding null
 * when the Listing itself is null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class CustomerRefreshStateSelector<I, O> implements Function {
    public static final CustomerRefreshStateSelector INSTANCE = new CustomerRefreshStateSelector();

    @Override
    public final Object apply(Object input) {
        Listing data = (Listing) input;
        return data != null ? data.refreshState : null;
    }
}
