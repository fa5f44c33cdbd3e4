/*
 * Delivers one page fetched by loadAfter. First it hands the list to onItemsFetched on the
 * single-thread executor. Then, on the main thread, it gives the list and the next key to the
 * paging callback and posts success.
 */
package app.data.request.paging;

import java.util.List;

import app.data.ResourceStatus;
import app.util.AppExecutors;
import retrofit2.Response;

public final class PageDeliverRunnable implements Runnable {
    public final int currentPage;
    public final List list;
    public final PageCallback pageCallback;
    public final int perPage;
    public final int total;

    @Override
    public final void run() {
        this.pageCallback.pagedListSource.onItemsFetched(this.list);
        // The page is handed to the paging callback on the main thread.
        AppExecutors.provider.getMainThread().execute(new Runnable() {
            @Override
            public final void run() {
                pageCallback.callback.onResult(list,
                        total > currentPage * perPage ? Integer.valueOf(((Number) pageCallback.params.key).intValue() + 1) : null);
                pageCallback.pagedListSource.networkState.postValue(ResourceStatus.factory.success());
            }
        });
    }

    public PageDeliverRunnable(List list, int total, int currentPage, int perPage, PageCallback pageCallback, Response response) {
        this.list = list;
        this.total = total;
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.pageCallback = pageCallback;
    }
}
