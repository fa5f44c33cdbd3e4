/*
 * Handles the asynchronous reply to a page request made by PagedListSource.loadAfter. A successful
 * reply with a body has its three paging headers parsed, and PageDeliverRunnable then delivers it
 * on the single-thread executor. An error reply or a transport failure is posted instead as an
 * error status on the source's networkState. The stored load params supply the current key for the
 * next-key step.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Errors;

import java.util.List;

import app.data.ResourceStatus;
import app.util.AppExecutors;
import app.util.GsonProvider;
import androidx.paging.PageKeyedDataSource;
import retrofit2.Response;

public final class PageCallback implements retrofit2.Callback {
    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;
    public final PagedListSource pagedListSource;

    public PageCallback(PagedListSource pagedListSource, PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.pagedListSource = pagedListSource;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        if (response.isSuccessful()) {
            List list = (List) response.body();
            // A null body returns without a result or a new status, so networkState keeps the
            // loading value that loadAfter set.
            if (list != null) {
                // A missing header defaults to "0". A non-numeric value makes parseInt throw out
                // of onResponse.
                String totalCount = response.headers().get("X-Page-TotalCount");
                if (totalCount == null) {
                    totalCount = "0";
                }
                int total = Integer.parseInt(totalCount);
                String currentPageText = response.headers().get("X-Page-CurrentPage");
                if (currentPageText == null) {
                    currentPageText = "0";
                }
                int currentPage = Integer.parseInt(currentPageText);
                String perPageText = response.headers().get("X-Page-PerPage");
                if (perPageText == null) {
                    perPageText = "0";
                }
                int perPage = Integer.parseInt(perPageText);
                AppExecutors.provider.getSingleThread().execute(new PageDeliverRunnable(list, total, currentPage, perPage, this, response));
                return;
            }
            return;
        }
        Errors errors;
        try {
            // If reading or parsing the error body fails, or the parse gives null, the code falls
            // back to an Errors that holds a fixed message and a null second argument.
            errors = (Errors) GsonProvider.INSTANCE.getGson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, Errors.class);
        } catch (Exception e) {
            errors = new Errors("未知错误", null);
        }
        if (errors == null) {
            errors = new Errors("未知错误", null);
        }
        // The HTTP status code goes with the message, so observers can tell one server error from
        // another.
        this.pagedListSource.networkState.postValue(ResourceStatus.factory.error(response.code(), errors.getMsg()));
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        // Transport failures get code -1, which no HTTP status uses.
        this.pagedListSource.networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
    }
}
