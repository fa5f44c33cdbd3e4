/*
 * Keeps the station, keyword and AreaDao for waybill paging and builds a new
 * SaleWayBillPageDataSource from them on each call to a(), so every data source it creates runs
 * the same query.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.SaleWayBill;

import app.common.core.db.AreaDao;
import app.data.DlmsApi;

public final class SaleWayBillPageDataSourceFactory extends PagingSourceFactory<SaleWayBill> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final AreaDao areaDao;

    /**
     * All four parameters must be non-null, which matches the checks in SaleWayBillPageDataSource.
     */
    public SaleWayBillPageDataSourceFactory(DlmsApi api, String stationUUID, String keyword, AreaDao areaDao) {
        if (api == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "api");
            throw null;
        }
        if (stationUUID == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "stationUUID");
            throw null;
        }
        if (keyword == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "keyword");
            throw null;
        }
        if (areaDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "areaDao");
            throw null;
        }
        this.api = api;
        this.stationUuid = stationUUID;
        this.keyword = keyword;
        this.areaDao = areaDao;
    }

    @Override
    public PagedListSource<SaleWayBill> a() {
        // A new instance is returned on every call, and the factory itself keeps no reference to
        // it.
        return new SaleWayBillPageDataSource(api, stationUuid, keyword, areaDao);
    }
}
