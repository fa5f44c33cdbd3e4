/*
 * Types a ResourceLiveData to Customer and passes the given retrofit call to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Customer;

import app.data.ResourceLiveData;

public final class CustomerLookupRequest extends ResourceLiveData<Customer> {
    public CustomerLookupRequest(ContactsRepository repository, String stationUuid, String customerId, retrofit2.Call call) {
        super(call);
    }
}
