/*
 * Keeps the API, station and keyword. Each a(), called from PagingSourceFactory.create, builds a
 * new CustomerPagingSource with those filters, which create then publishes.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Customer;

import app.data.DlmsApi;

public final class CustomerDataSourceFactory extends PagingSourceFactory<Customer> {
    public final DlmsApi api;
    public final String keyword;
    public final String stationUuid;

    public CustomerDataSourceFactory(DlmsApi api, String stationUuid, String keyword) {
        this.api = api;
        this.stationUuid = stationUuid;
        this.keyword = keyword;
    }

    @Override
    public PagedListSource<Customer> a() {
        return new CustomerPagingSource(this.api, this.stationUuid, this.keyword);
    }
}
