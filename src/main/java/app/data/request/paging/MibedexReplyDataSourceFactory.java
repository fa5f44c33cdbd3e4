/*
 * Keeps the API, station and integer reportType. Each a(), called from PagingSourceFactory.create,
 * yields a new MibedexReplyPagingSource with these values, which create then publishes.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.MibedexReply;

import app.data.DlmsApi;

public final class MibedexReplyDataSourceFactory extends PagingSourceFactory<MibedexReply> {
    public final DlmsApi api;
    public final int reportType;
    public final String stationUuid;

    public MibedexReplyDataSourceFactory(DlmsApi api, String stationUuid, int reportType) {
        this.api = api;
        this.stationUuid = stationUuid;
        this.reportType = reportType;
    }

    @Override
    public PagedListSource<MibedexReply> a() {
        return new MibedexReplyPagingSource(this.api, this.stationUuid, this.reportType);
    }
}
