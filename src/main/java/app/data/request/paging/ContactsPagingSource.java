/*
 * Gives PagedListSource the retrofit call for one page of contacts, filtered by station, keyword
 * and contact type.
 */
package app.data.request.paging;

import com.jalvera.dlms.vo.Contacts;

import java.util.List;

import app.data.DlmsApi;

public final class ContactsPagingSource extends PagedListSource<Contacts> {
    public final String contactsType;
    public final DlmsApi dlmsApi;
    public final String keyword;
    public final String stationUuid;

    public ContactsPagingSource(DlmsApi dlmsApi, String stationUuid, String contactsType, String keyword) {
        this.dlmsApi = dlmsApi;
        this.stationUuid = stationUuid;
        this.contactsType = contactsType;
        this.keyword = keyword;
    }

    @Override
    public retrofit2.Call<List<Contacts>> fetchPage(int page) {
        // Page numbers start at 1 from loadInitial, and the page size is fixed at 15. Note that
        // keyword comes before type here, unlike the constructor order.
        return this.dlmsApi.getContacts(this.stationUuid, this.keyword, this.contactsType, page, 15);
    }
}
