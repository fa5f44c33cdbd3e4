/*
 * Keeps the API, station, status and mibedexType. Each a(), called from
 * PagingSourceFactory.create, yields a new MibedexPagingSource with those filters, which create
 * then publishes.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Mibedex;

import app.data.DlmsApi;

public final class MibedexDataSourceFactory extends PagingSourceFactory<Mibedex> {
    public final String mibedexType;
    public final DlmsApi api;
    public final String status;
    public final String stationUuid;

    public MibedexDataSourceFactory(DlmsApi api, String stationUuid, String status, String mibedexType) {
        this.api = api;
        this.stationUuid = stationUuid;
        this.status = status;
        this.mibedexType = mibedexType;
    }

    @Override
    public PagedListSource<Mibedex> a() {
        return new MibedexPagingSource(this.api, this.stationUuid, this.status, this.mibedexType);
    }
}
