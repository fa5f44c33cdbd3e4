/*
 * Types a ResourceLiveData to Customer and hands the given retrofit call to the superclass
 * constructor.
 */
package app.data.request;

import com.jalvera.dlms.vo.Customer;

import app.data.ResourceLiveData;

public final class CustomerRequest extends ResourceLiveData<Customer> {
    public CustomerRequest(ContactsRepository repository, String stationUuid, Customer customer, retrofit2.Call call) {
        super(call);
    }
}
