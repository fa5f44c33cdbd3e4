/*
 * Keeps the API, station, contact type and keyword. Each call of a(), made from
 * PagingSourceFactory.create, builds a fresh ContactsPagingSource with these same filters, and
 * create then publishes that source through sourceLiveData.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Contacts;

import app.data.DlmsApi;

public final class ContactsDataSourceFactory extends PagingSourceFactory<Contacts> {
    public final String contactsType;
    public final DlmsApi dlmsApi;
    public final String keyword;
    public final String stationUuid;

    public ContactsDataSourceFactory(DlmsApi dlmsApi, String stationUuid, String contactsType, String keyword) {
        this.dlmsApi = dlmsApi;
        this.stationUuid = stationUuid;
        this.contactsType = contactsType;
        this.keyword = keyword;
    }

    @Override
    public PagedListSource<Contacts> a() {
        return new ContactsPagingSource(this.dlmsApi, this.stationUuid, this.contactsType, this.keyword);
    }
}
