/*
 * Gives PagedListSource the getMibedexReplies call for one page, filtered by station and
 * reportType.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.MibedexReply;

import java.util.List;

import app.data.DlmsApi;

public final class MibedexReplyPagingSource extends PagedListSource<MibedexReply> {
    public final DlmsApi api;
    public final int reportType;
    public final String stationUuid;

    public MibedexReplyPagingSource(DlmsApi api, String stationUuid, int reportType) {
        this.api = api;
        this.stationUuid = stationUuid;
        this.reportType = reportType;
    }

    @Override
    public retrofit2.Call<List<MibedexReply>> fetchPage(int page) {
        // Requests 15 items per page. The page number is 1 on the first load, and after that it is
        // the key returned by earlier results.
        return this.api.getMibedexReplies(this.stationUuid, this.reportType, page, 15);
    }
}
