package app.data.request.paging;

import com.jalvera.dlms.vo.Errors;
import com.jalvera.dlms.vo.Order;

import app.data.ResourceStatus;
import app.util.AppExecutors;
import app.util.GsonProvider;

import java.io.IOException;
import java.util.List;

import k.e0;

/**
 * Page load task
 */
public final class PageLoadTask implements Runnable {

    public final OrderPageDataSource dataSource;

    public final e.p.g_2.f_2 params;

    public final e.p.g_2.a_2 callback;

    public PageLoadTask(OrderPageDataSource dataSource, e.p.g_2.f_2 params, e.p.g_2.a_2 callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            e0<List<Order>> response = dataSource.fetchPage(((Number) params.a).intValue()).T();

            if(response.a()) {
                dataSource.networkState.postValue(ResourceStatus.factory.success());
                List<Order> data = response.b;
                if (data != null) {
                    AppExecutors.Companion.diskIO().execute(new ResultApplyTask(data, this, response));
                }
            }
            else {
                Errors errors;
                try {
                    errors = GsonProvider.INSTANCE.getGson().a(response.c != null ? response.c.m() : null, Errors.class);
                } catch (Exception e) {
                    errors = new Errors("未知错误", null);
                }
                dataSource.networkState.postValue(ResourceStatus.factory.error(response.a.c, errors.getMsg()));
            }
        } catch (IOException e) {
            dataSource.networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
        }
    }
}
