/*
 * Shared switchMap function that pulls the paged list out of a customer Listing, yielding null
 * when there is no Listing.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class CustomerPagedListSelector<I, O> implements Function {
    public static final CustomerPagedListSelector INSTANCE = new CustomerPagedListSelector();

    @Override
    public final Object apply(Object input) {
        Listing data = (Listing) input;
        return data != null ? data.pagedList : null;
    }
}
