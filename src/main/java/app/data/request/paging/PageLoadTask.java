/*
 * Fetches one later page of orders on a worker thread, using the page number in the paging params.
 * It posts success or an error to the data source's networkState. When the body is non-null, it
 * passes the body, itself and the response to a ResultApplyTask on the single-thread executor,
 * which fills in cities and delivers the page. On an HTTP error, an IOException or a null body,
 * the paging callback is not called.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Errors;
import com.jalvera.dlms.vo.Order;

import androidx.paging.PageKeyedDataSource;

import app.data.ResourceStatus;
import app.util.AppExecutors;
import app.util.GsonProvider;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Page load task
 */
public final class PageLoadTask implements Runnable {

    public final OrderPageDataSource dataSource;

    /**
     * Raw type, so the key is read as Object and cast to Number where used.
     */
    public final PageKeyedDataSource.LoadParams params;

    public final PageKeyedDataSource.LoadCallback callback;

    public PageLoadTask(OrderPageDataSource dataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The key is the page number chosen by the previous load, for example 2 after the
            // initial load.
            Response<List<Order>> response = dataSource.fetchPage(((Number) params.key).intValue()).execute();

            if(response.isSuccessful()) {
                dataSource.networkState.postValue(ResourceStatus.factory.success());
                List<Order> data = response.body();
                if (data != null) {
                    // City lookup and delivery are moved off this pool thread onto the
                    // single-thread executor.
                    AppExecutors.provider.getSingleThread().execute(new ResultApplyTask(data, this, response));
                }
            }
            else {
                Errors errors;
                try {
                    // The error body is parsed into Errors, with a generic message used if reading
                    // or parsing fails or yields null.
                    errors = GsonProvider.INSTANCE.getGson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, Errors.class);
                } catch (Exception e) {
                    errors = new Errors("未知错误", null);
                }
                if (errors == null) {
                    errors = new Errors("未知错误", null);
                }
                dataSource.networkState.postValue(ResourceStatus.factory.error(response.code(), errors.getMsg()));
            }
        } catch (IOException e) {
            // Code -1 marks a connection failure, matching the initial-load path.
            dataSource.networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
        }
    }
}
