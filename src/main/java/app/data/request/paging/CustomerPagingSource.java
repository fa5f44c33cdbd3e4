/*
 * Gives PagedListSource the call for one page of customers, filtered by station and keyword.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Customer;

import java.util.List;

import app.data.DlmsApi;

public final class CustomerPagingSource extends PagedListSource<Customer> {
    public final DlmsApi api;
    public final String keyword;
    public final String stationUuid;

    public CustomerPagingSource(DlmsApi api, String stationUuid, String keyword) {
        this.api = api;
        this.stationUuid = stationUuid;
        this.keyword = keyword;
    }

    @Override
    public retrofit2.Call<List<Customer>> fetchPage(int page) {
        // The third filter is left null, and each page asks for 15 items.
        return this.api.getCustomers(this.stationUuid, this.keyword, (Boolean) null, page, 15);
    }
}
