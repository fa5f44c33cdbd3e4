/*
 * Types a ResourceLiveData to Contacts and passes the given retrofit call to the superclass
 * constructor, which ties this live data to that one call.
 */
package app.data.request;

import com.jalvera.dlms.ui.contacts.ContactsFragment;
import com.jalvera.dlms.vo.Contacts;

import app.data.ResourceLiveData;

public final class ContactsSearchRequest extends ResourceLiveData<Contacts> {
    public ContactsSearchRequest(ContactsRepository repository, String stationUuid, long id, String name, String phone, String address, String remark, ContactsFragment.ContactType contactType, retrofit2.Call call) {
        super(call);
    }
}
