package app.data.request.paging;

import com.jalvera.dlms.vo.Order;

import app.client.core.dao.AreaDao;
import app.data.DlmsApi;

public final class OrderPageDataSourceFactory extends PagingSourceFactory<Order> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final String filter;
    public final AreaDao areaDao;

    public OrderPageDataSourceFactory(DlmsApi api, String stationUUID, String keyword, String filter, AreaDao areaDao) {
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

    @Override
    public PagedListSource<Order> createSource() {
        return new OrderPageDataSource(this.api, this.stationUuid, this.keyword, this.filter, this.areaDao);
    }
}
