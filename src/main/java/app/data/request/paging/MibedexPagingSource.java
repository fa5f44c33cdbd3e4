/*
 * Gives PagedListSource the getAbnormities call for one page, filtered by station, status and
 * mibedexType.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Mibedex;

import java.util.List;

import app.data.DlmsApi;

public final class MibedexPagingSource extends PagedListSource<Mibedex> {
    public final String mibedexType;
    public final DlmsApi api;
    public final String status;
    public final String stationUuid;

    public MibedexPagingSource(DlmsApi api, String stationUuid, String status, String mibedexType) {
        this.api = api;
        this.stationUuid = stationUuid;
        this.status = status;
        this.mibedexType = mibedexType;
    }

    @Override
    public retrofit2.Call<List<Mibedex>> fetchPage(int page) {
        // The arguments follow the constructor's order. The page is 1 from loadInitial or the key
        // passed to loadAfter, with 15 items per page.
        return this.api.getAbnormities(this.stationUuid, this.status, this.mibedexType, page, 15);
    }
}
