package app.data.request.paging;

import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms.vo.Errors;

import app.data.ResourceStatus;
import app.util.GsonProvider;
import e.p.g_2;

import java.io.IOException;
import java.util.List;

import k.e0;

public abstract class PagedListSource<T> extends g_2<Integer, T> {
    public final MutableLiveData<ResourceStatus> initialState = new MutableLiveData<>();
    public final MutableLiveData<ResourceStatus> networkState = new MutableLiveData<>();

    public abstract k.b<List<T>> fetchPage(int page);

    // Hook for subclasses, called with each page loaded after the first.
    public void onItemsFetched(List<? extends T> list) {
    }

    // Hook for subclasses, called with the first page.
    public void onPageLoaded(List<? extends T> list) {
    }

    @Override
    public void a(g_2.e_2<Integer> params, g_2.c<Integer, T> callback) {
        this.networkState.postValue(ResourceStatus.factory.loading());
        e0 response = null;
        try {
            response = fetchPage(1).T();
            if (response.a()) {
                this.networkState.postValue(ResourceStatus.factory.success());
                List<T> list = (List) response.b;
                if (list != null) {
                    String totalCount = response.a.f.a("X-Page-TotalCount");
                    if (totalCount == null) {
                        totalCount = "0";
                    }
                    int total = Integer.parseInt(totalCount);
                    String currentPageText = response.a.f.a("X-Page-CurrentPage");
                    if (currentPageText == null) {
                        currentPageText = "0";
                    }
                    int currentPage = Integer.parseInt(currentPageText);
                    String perPageText = response.a.f.a("X-Page-PerPage");
                    if (perPageText == null) {
                        perPageText = "0";
                    }
                    int perPage = Integer.parseInt(perPageText);
                    onPageLoaded(list);
                    callback.a(list, 0, total > currentPage * perPage ? Integer.valueOf(2) : null);
                    return;
                }
                return;
            }
        } catch (IOException e) {
            this.networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
            this.initialState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
            return;
        }
        Errors errors;
        try {
            errors = (Errors) GsonProvider.INSTANCE.getGson().a(response.c != null ? response.c.m() : null, Errors.class);
        } catch (Exception e) {
            errors = new Errors("未知错误", null);
        }
        this.networkState.postValue(ResourceStatus.factory.error(response.a.c, errors.getMsg()));
        this.initialState.postValue(ResourceStatus.factory.error(response.a.c, errors.getMsg()));
    }

    @Override
    public void a(g_2.f_2<Integer> params, g_2.a_2<Integer, T> callback) {
        this.initialState.postValue(ResourceStatus.factory.loading());
        Object key = params.a;
        fetchPage(((Number) key).intValue()).a(new PageCallback(this, callback, params));
    }
}
