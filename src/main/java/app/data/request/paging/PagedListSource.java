/*
 * A base page-keyed data source in which subclasses supply only fetchPage. It loads page 1
 * synchronously in loadInitial and later pages asynchronously in loadAfter, and it reads the
 * X-Page headers to decide whether a next page exists. initialState follows only the first load.
 * networkState follows later loads and also gets first-load errors. The integer key is the page
 * number, which starts at 1 and goes up by one for each page appended.
 */
package app.data.request.paging;

import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms.vo.Errors;

import app.data.ResourceStatus;
import app.util.GsonProvider;
import androidx.paging.PageKeyedDataSource;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public abstract class PagedListSource<T> extends PageKeyedDataSource<Integer, T> {
    public final MutableLiveData<ResourceStatus> initialState = new MutableLiveData<>();
    public final MutableLiveData<ResourceStatus> networkState = new MutableLiveData<>();

    /**
     * Returns a call that has not yet been run for the given 1-based page. loadInitial executes it
     * and loadAfter enqueues it.
     */
    public abstract retrofit2.Call<List<T>> fetchPage(int page);

    // Hook for subclasses, called with each page loaded after the first.
    public void onItemsFetched(List<? extends T> list) {
    }

    // Hook for subclasses, called with the first page.
    public void onPageLoaded(List<? extends T> list) {
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, T> callback) {
        this.initialState.postValue(ResourceStatus.factory.loading());
        Response response = null;
        try {
            // This is a blocking execute, so it runs on the thread that paging uses for the
            // initial load. Only IOException is caught here.
            response = fetchPage(1).execute();
            if (response.isSuccessful()) {
                // Success is posted before the body is checked, so a null body leaves initialState
                // successful with no result delivered.
                this.initialState.postValue(ResourceStatus.factory.success());
                List<T> list = (List) response.body();
                if (list != null) {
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
                    onPageLoaded(list);
                    // 0 is the previous key, which is never used because loadBefore does nothing.
                    // The next key is 2 only when total exceeds currentPage * perPage: 40 > 1 * 15
                    // gives 2, while a total of 12 gives null and a single page.
                    callback.onResult(list, 0, total > currentPage * perPage ? Integer.valueOf(2) : null);
                    return;
                }
                return;
            }
        } catch (IOException e) {
            this.networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
            this.initialState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
            return;
        }
        // This point is reached only for an unsuccessful response. The error body is parsed with
        // the same fallback that PageCallback uses, and the code and message are posted to
        // networkState and then to initialState.
        Errors errors;
        try {
            errors = (Errors) GsonProvider.INSTANCE.getGson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, Errors.class);
        } catch (Exception e) {
            errors = new Errors("未知错误", null);
        }
        if (errors == null) {
            errors = new Errors("未知错误", null);
        }
        this.networkState.postValue(ResourceStatus.factory.error(response.code(), errors.getMsg()));
        this.initialState.postValue(ResourceStatus.factory.error(response.code(), errors.getMsg()));
    }

    // Pages are only appended.
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, T> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        this.networkState.postValue(ResourceStatus.factory.loading());
        Object key = params.key;
        // The key is the next key given by the previous onResult. PageCallback handles the reply
        // and the state updates.
        fetchPage(((Number) key).intValue()).enqueue(new PageCallback(this, callback, params));
    }
}
