/*
 * Refresh function stored in a Listing: invoke invalidates the data source the factory currently
 * holds, which makes the paged list built over that factory load anew. With no source yet, it does
 * nothing and returns Unit.
 */
package app.data;

import app.data.request.paging.PagedListSource;
import app.data.request.paging.PagingSourceFactory;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 刷新函数:使当前数据源失效
 */
public final class ListingRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PagingSourceFactory source;

    @Override
    public Object invoke() {
        androidx.paging.DataSource dataSource = (PagedListSource) this.source.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ListingRefreshAction(PagingSourceFactory source) {
        super(0);
        this.source = source;
    }
}
