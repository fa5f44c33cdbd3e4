/*
 * One mapper class serves two switchMap selectors, chosen by index. Index 0 returns a Listing's
 * resourceState and index 1 its refreshState. A null Listing gives null in either case.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import app.data.Listing;

public final class StateMapper<I, O> implements Function {
    public static final StateMapper resourceStateMapper = new StateMapper(0);
    public static final StateMapper refreshStateMapper = new StateMapper(1);
    /**
     * Set once in the constructor. Only 0 and 1 lead to a value.
     */
    public final int index;
    public StateMapper(int index) {
        this.index = index;
    }
    @Override
    public final Object apply(Object o) {
        if (index == 0) {
            Listing listing = (Listing) o;
            if (listing != null) {
                return listing.resourceState;
            } else {
                return null;
            }
        } else if (index == 1) {
            Listing listing = (Listing) o;
            if (listing != null) {
                return listing.refreshState;
            } else {
                return null;
            }
        }
        // Any other index ends in throw null, which raises a NullPointerException on every apply.
        throw null;
    }
}
