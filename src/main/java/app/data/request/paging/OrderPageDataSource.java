package app.data.request.paging;

import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Errors;
import com.jalvera.dlms.vo.Order;

import app.client.core.dao.AreaDao;
import app.client.core.dao.AreaDaoImpl;
import app.data.DlmsApi;
import app.data.ResourceStatus;
import app.util.AppExecutors;
import app.util.AreaCache;
import app.util.GsonProvider;

import java.io.IOException;
import java.util.List;

import k.e0;

public final class OrderPageDataSource extends PagedListSource<Order> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final String filter;
    public final AreaDao areaDao;

    public OrderPageDataSource(DlmsApi api, String stationUUID, String keyword, String filter, AreaDao areaDao) {
        if (api == null) {
            g.n.c.h_2.a("api");
            throw null;
        }
        if (stationUUID == null) {
            g.n.c.h_2.a("stationUUID");
            throw null;
        }
        if (areaDao == null) {
            g.n.c.h_2.a("areaDao");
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
        Area area = AreaCache.areas.get(areaCode);
        if (area == null) {
            Area data = ((AreaDaoImpl) areaDao).findByCode(areaCode);
            if (data != null) {
                area = data.getLevel() != 3 ? findArea(data.getParentCode()) : data;
            } else {
                area = null;
            }
            if (area != null) {
                AreaCache.areas.put(areaCode, area);
            }
        }
        return area;
    }

    @Override
    public void a(e.p.g_2.e_2<Integer> params, e.p.g_2.c<Integer, Order> callback) {
        if (params == null) {
            g.n.c.h_2.a("params");
            throw null;
        }
        if (callback == null) {
            g.n.c.h_2.a("callback");
            throw null;
        }
        /* 更新加载状态 */
        initialState.postValue(ResourceStatus.factory.loading());

        try {
            /* 尝试同步加载 */
            e0<List<Order>> response = fetchPage(1).T();

            if (response.a()) {
                initialState.postValue(ResourceStatus.factory.success());
                List<Order> data = response.b;
                if (data != null) {
                    /* 读取分页响应头 */
                    String totalCount = response.a.f.a("X-Page-TotalCount");
                    int count = Integer.parseInt(totalCount != null ? totalCount : "0");
                    String currentPage = response.a.f.a("X-Page-CurrentPage");
                    int page = Integer.parseInt(currentPage != null ? currentPage : "0");
                    String perPage = response.a.f.a("X-Page-PerPage");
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
                    callback.a(data, 0, after);
                }
            } else {
                Errors errors;
                try {
                    errors = GsonProvider.INSTANCE.getGson().a(response.c != null ? response.c.m() : null, Errors.class);
                } catch (Exception e) {
                    errors = new Errors("未知错误", null);
                }
                initialState.postValue(ResourceStatus.factory.error(response.a.c, errors.getMsg()));
                networkState.postValue(ResourceStatus.factory.error(response.a.c, errors.getMsg()));
            }
        } catch (IOException e) {
            initialState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
            networkState.postValue(ResourceStatus.factory.error(-1, "网络连接错误"));
        }
    }

    @Override
    public void a(e.p.g_2.f_2<Integer> params, e.p.g_2.a_2<Integer, Order> callback) {
        if (params == null) {
            g.n.c.h_2.a("params");
            throw null;
        }
        if (callback == null) {
            g.n.c.h_2.a("callback");
            throw null;
        }
        /* 更新加载状态 */
        networkState.postValue(ResourceStatus.factory.loading());

        /* 异步加载下一页 */
        AppExecutors.Companion.networkIO().execute(new PageLoadTask(this, params, callback));
    }

    @Override
    public k.b<List<Order>> fetchPage(int page) {
        return api.getOrders(stationUuid, keyword, filter, page, 15);
    }
}
