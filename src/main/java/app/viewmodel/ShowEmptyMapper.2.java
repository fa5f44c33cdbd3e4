/*
 * Hands switchMap the mediator LiveData that a Listing holds, so the result follows that mediator.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class ShowEmptyMapper<I, O> implements Function {
    public static final ShowEmptyMapper instance = new ShowEmptyMapper();

    @Override
    public final Object apply(Object o) {
        return ((Listing) o).mediator;
    }
}
