/*
 * Types a ResourceLiveData to Customer and passes the retrofit call it is given to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Customer;

import app.data.ResourceLiveData;

public final class CustomerSaveRequest extends ResourceLiveData<Customer> {
    public CustomerSaveRequest(ContactsRepository repository, String stationUuid, String customerId, Customer customer, retrofit2.Call call) {
        super(call);
    }
}
