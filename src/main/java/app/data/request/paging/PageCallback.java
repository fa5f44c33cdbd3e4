package app.data.request.paging;

import com.jalvera.dlms.vo.Errors;

import java.util.List;

import app.data.ResourceStatus;
import app.util.AppExecutors;
import app.util.GsonProvider;
import e.p.g_2;
import k.e0;

public final class PageCallback implements k.d_2 {
    public final g_2.a_2 callback;
    public final g_2.f_2 params;
    public final PagedListSource pagedListSource;

    public PageCallback(PagedListSource pagedListSource, g_2.a_2 callback, g_2.f_2 params) {
        this.pagedListSource = pagedListSource;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void a(k.b call, e0 response) {
        if (response.a()) {
            List list = (List) response.b;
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
                AppExecutors.INSTANCE.singleThread().execute(new PageDeliverRunnable(list, total, currentPage, perPage, this, response));
                return;
            }
            return;
        }
        Errors errors;
        try {
            errors = (Errors) GsonProvider.INSTANCE.getGson().a(response.c != null ? response.c.m() : null, Errors.class);
        } catch (Exception e) {
            errors = new Errors("未知错误", null);
        }
        this.pagedListSource.initialState.postValue(ResourceStatus.factory.error(response.a.c, errors.getMsg()));
    }

    @Override
    public void a(k.b call, Throwable t) {
        this.pagedListSource.initialState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
    }
}
