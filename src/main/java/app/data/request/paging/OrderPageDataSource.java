/*
 * Loads a station's orders one page at a time from the API, narrowed by keyword and filter, and
 * fills in each order's shipper and recipient city names from area records. loadInitial fetches
 * page 1 synchronously and reports progress through initialState and networkState. It reads the
 * paging response headers to decide whether a page 2 exists. loadAfter posts a loading state and
 * hands later pages to a PageLoadTask on the fixed thread pool, which passes results on to
 * ResultApplyTask. Both paths request data through fetchPage and resolve cities through findArea,
 * whose results go into the static AreaCache map.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Errors;
import com.jalvera.dlms.vo.Order;

import app.common.core.db.AreaDao;

import app.data.DlmsApi;
import androidx.paging.PageKeyedDataSource;

import app.data.ResourceStatus;
import app.util.AppExecutors;
import app.util.AreaCache;
import app.util.GsonProvider;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public final class OrderPageDataSource extends PagedListSource<Order> {
    public final DlmsApi api;
    public final String stationUuid;
    /**
     * May be null: the constructor does not check it, and it is passed to the API as is.
     */
    public final String keyword;
    /**
     * May be null, like keyword, and is passed to the API unchanged.
     */
    public final String filter;
    public final AreaDao areaDao;

    /**
     * api, stationUUID and areaDao must be non-null, while keyword and filter are optional.
     */
    public OrderPageDataSource(DlmsApi api, String stationUUID, String keyword, String filter, AreaDao areaDao) {
        if (api == null) {
            // Intrinsics throws here, naming the missing parameter, so the following throw is not
            // reached.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "api");
            throw null;
        }
        if (stationUUID == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "stationUUID");
            throw null;
        }
        if (areaDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "areaDao");
            throw null;
        }
        this.api = api;
        this.stationUuid = stationUUID;
        this.keyword = keyword;
        this.filter = filter;
        this.areaDao = areaDao;
    }

    /**
     * Resolves an area code up to its level-3 (city) area and caches the result.
     */
    public final Area findArea(String areaCode) {
        // A cache hit returns at once, and because AreaCache.areas is static, codes resolved by
        // any data source are reused here.
        Area area = AreaCache.areas.get(areaCode);
        if (area == null) {
            Area data = areaDao.findByCode(areaCode);
            if (data != null) {
                // Non-city levels recurse to the parent code. For example, a level-4 code whose
                // parent is a level-3 city returns that city, and both codes end up cached against
                // it.
                area = data.getLevel() != 3 ? findArea(data.getParentCode()) : data;
            } else {
                area = null;
            }
            // Codes that resolve to nothing are not cached, so each repeated miss queries the DAO
            // again.
            if (area != null) {
                AreaCache.areas.put(areaCode, area);
            }
        }
        return area;
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, Order> callback) {
        if (params == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "params");
            throw null;
        }
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        /* 更新加载状态 */
        initialState.postValue(ResourceStatus.factory.loading());

        try {
            /* 尝试同步加载 */
            Response<List<Order>> response = fetchPage(1).execute();

            if (response.isSuccessful()) {
                // Success is posted before the body is checked, and a null body leaves the
                // callback uncalled.
                initialState.postValue(ResourceStatus.factory.success());
                List<Order> data = response.body();
                if (data != null) {
                    /* 读取分页响应头 */
                    String totalCount = response.headers().get("X-Page-TotalCount");
                    // A missing header reads as 0. A value that is not an integer raises
                    // NumberFormatException, which the IOException handler below does not catch.
                    int count = Integer.parseInt(totalCount != null ? totalCount : "0");
                    String currentPage = response.headers().get("X-Page-CurrentPage");
                    int page = Integer.parseInt(currentPage != null ? currentPage : "0");
                    String perPage = response.headers().get("X-Page-PerPage");
                    int size = Integer.parseInt(perPage != null ? perPage : "0");
                    /* 准备数据 */
                    for (Order order : data) {
                        Area shipperArea = findArea(order.getShipperAddressCode());
                        if (shipperArea != null) {
                            order.setShipperCityName(shipperArea.getName());
                        }
                        Area consigneeArea = findArea(order.getConsigneeAddressCode());
                        if (consigneeArea != null) {
                            order.setRecipientCityName(consigneeArea.getName());
                        }
                    }
                    /* 推送数据 */
                    Integer after = count > (page * size) ? 2 : null;
                    callback.onResult(data, 0, after);
                }
            } else {
                Errors errors;
                try {
                    // The error body is parsed as JSON into Errors. Any read or parse exception
                    // falls back to a generic message, and a null body string makes Gson return
                    // null, which is handled next.
                    errors = GsonProvider.INSTANCE.getGson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, Errors.class);
                } catch (Exception e) {
                    errors = new Errors("未知错误", null);
                }
                if (errors == null) {
                    errors = new Errors("未知错误", null);
                }
                // The error goes to both states so that the initial-load view and the general
                // network indicator each show it.
                initialState.postValue(ResourceStatus.factory.error(response.code(), errors.getMsg()));
                networkState.postValue(ResourceStatus.factory.error(response.code(), errors.getMsg()));
            }
        } catch (IOException e) {
            // Code -1 marks a connection failure, since there is no HTTP status.
            initialState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
            networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
        }
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, Order> callback) {
        if (params == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "params");
            throw null;
        }
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        /* 更新加载状态 */
        networkState.postValue(ResourceStatus.factory.loading());

        /* 异步加载下一页 */
        AppExecutors.provider.getFixedThreadPool().execute(new PageLoadTask(this, params, callback));
    }

    @Override
    public retrofit2.Call<List<Order>> fetchPage(int page) {
        // The API takes filter before keyword, in the reverse of the constructor's order. The page
        // size is fixed at 15.
        return api.getOrders(stationUuid, filter, keyword, page, 15);
    }
}
