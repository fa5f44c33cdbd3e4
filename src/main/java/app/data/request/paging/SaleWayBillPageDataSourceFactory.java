package app.data.request.paging;

import com.jalvera.dlms.vo.SaleWayBill;

import app.client.core.dao.AreaDao;
import app.data.DlmsApi;

public final class SaleWayBillPageDataSourceFactory extends PagingSourceFactory<SaleWayBill> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final AreaDao areaDao;

    public SaleWayBillPageDataSourceFactory(DlmsApi api, String stationUUID, String keyword, AreaDao areaDao) {
        if (api == null) {
            g.n.c.h_2.a("api");
            throw null;
        }
        if (stationUUID == null) {
            g.n.c.h_2.a("stationUUID");
            throw null;
        }
        if (keyword == null) {
            g.n.c.h_2.a("keyword");
            throw null;
        }
        if (areaDao == null) {
            g.n.c.h_2.a("areaDao");
            throw null;
        }
        this.api = api;
        this.stationUuid = stationUUID;
        this.keyword = keyword;
        this.areaDao = areaDao;
    }

    @Override
    public PagedListSource<SaleWayBill> createSource() {
        return new SaleWayBillPageDataSource(api, stationUuid, keyword, areaDao);
    }
}
