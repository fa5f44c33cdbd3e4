/*
 * Keeps the order query parameters and builds a fresh OrderPageDataSource from them on each call
 * to a(), so every data source it creates queries the same station, keyword and filter and uses
 * the same AreaDao.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Order;

import app.common.core.db.AreaDao;
import app.data.DlmsApi;

public final class OrderPageDataSourceFactory extends PagingSourceFactory<Order> {
    public final DlmsApi api;
    public final String stationUuid;
    public final String keyword;
    public final String filter;
    public final AreaDao areaDao;

    /**
     * Applies the same null rules as the data source: keyword and filter may be null, the rest may
     * not.
     */
    public OrderPageDataSourceFactory(DlmsApi api, String stationUUID, String keyword, String filter, AreaDao areaDao) {
        if (api == null) {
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

    @Override
    public PagedListSource<Order> a() {
        // A new instance is built on every call and none is kept here.
        return new OrderPageDataSource(this.api, this.stationUuid, this.keyword, this.filter, this.areaDao);
    }
}
