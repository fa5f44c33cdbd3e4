/*
 * Types a ResourceLiveData to Contacts and passes the given retrofit call to the superclass
 * constructor, which ties this live data to that single request.
 */
package app.data.request;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.Contacts;

import app.data.ResourceLiveData;

public final class ContactsPageRequest extends ResourceLiveData<Contacts> {
    public ContactsPageRequest(ContactsRepository repository, String stationUuid, String name, String phone, String address, String remark, ContactsFragment.ContactType contactType, retrofit2.Call call) {
        super(call);
    }
}
