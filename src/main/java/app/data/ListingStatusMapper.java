/*
 * Maps a PagedListSource to one of its state LiveData fields for Transformations.switchMap, with
 * kind choosing the field: REFRESH_STATUS (0) reads initialState and RESOURCE_STATUS (1) reads
 * networkState. A null source maps to null.
 */
package app.data;

import androidx.arch.core.util.Function;

import app.data.request.paging.PagedListSource;

/**
 * Listing<T>状态转换器,将PagedListSource里面的resourceStatus与refreshStatus
 * 转为Listing的resourceState与refreshState
 */
public final class ListingStatusMapper<I, O> implements Function {
    public static final ListingStatusMapper REFRESH_STATUS = new ListingStatusMapper<>(0);
    public static final ListingStatusMapper RESOURCE_STATUS = new ListingStatusMapper<>(1);
    /**
     * apply handles only 0 and 1, the values the two shared instances use.
     */
    public final int kind;

    public ListingStatusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                PagedListSource source = (PagedListSource) obj;
                return source != null ? source.initialState : null;
            }
            case 1: {
                PagedListSource source = (PagedListSource) obj;
                return source != null ? source.networkState : null;
            }
            default:
                throw null;
        }
    }
}
