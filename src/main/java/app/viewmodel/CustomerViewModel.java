/*
 * Holds one customer being created or edited for the selected station, checks it and submits it.
 * customerSource switches with the station to either a lookup of customerUuid or an immediately
 * successful blank Customer. A forever-observer copies each loaded value into customer, and the
 * setters then change that object in place. submit checks the required fields in a fixed order. It
 * then either hands the customer back through submitResult or sends a create or update request,
 * whose result feeds both submitResult and contactsRepository.customerResult.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.data.ObservableLiveData;
import app.data.Resource;
import app.data.SingleSourceLiveData;
import app.data.request.ConfigRepository;
import app.data.request.ContactsRepository;
import app.data.request.LiveDataUnwrapMapper;
import app.data.request.CustomerRequest;
import app.data.request.CustomerLookupRequest;
import app.data.request.DataUnwrapMapper;
import app.data.request.CustomerSaveRequest;
import app.data.request.UserViewModel;
import app.util.ImmediateLiveData;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerViewModel extends PlainViewModel {
    public final LiveData<Config> config;
    public final ContactsRepository contactsRepository;
    public final ConfigRepository configRepository;
    public final MediatorLiveData<Station> station;
    public final LiveData<Resource<Customer>> customerSource;
    public final ObservableLiveData<Customer> customer;
    /**
     * Null or empty means submit creates the customer; otherwise submit updates the customer with
     * this UUID.
     */
    public final String customerUuid;
    public final boolean isNewCustomer;
    public final MutableLiveData<Boolean> editing;
    public final SingleSourceLiveData<Resource<Customer>> submitResult;
    /**
     * Registered with observeForever in the constructor and removed in onCleared; without the
     * removal customerSource would keep holding this observer, and through it the ViewModel.
     */
    private final Observer<Resource<? extends Customer>> customerObserver;

    public final boolean isNewCustomer() {
        return isNewCustomer;
    }

    public final MutableLiveData<Boolean> getEditing() {
        return editing;
    }

    public final ObservableLiveData<Customer> getCustomer() {
        return customer;
    }

    public final LiveData<Resource<Customer>> getSubmitResult() {
        return submitResult;
    }

    public final LiveData<Config> getConfig() {
        return config;
    }

    public CustomerViewModel(@NonNull final UserViewModel userRepository, @NonNull ContactsRepository contactsRepository, @NonNull ConfigRepository configRepository, String customerUuid, boolean isNewCustomer) {
        super();

        this.contactsRepository = contactsRepository;
        this.configRepository = configRepository;
        this.customerUuid = customerUuid;
        this.isNewCustomer = isNewCustomer;

        config = this.configRepository.config;

        station = userRepository.selectedStation;
        // Runs again on each station change. With both a station and customerUuid it looks the
        // customer up under that station's UUID; otherwise it emits a new empty Customer at once,
        // so a missing station also gives a blank form.
        customerSource = Transformations.switchMap(station, new Function<Station, LiveData<Resource<Customer>>>() {
            @Override
            public LiveData<Resource<Customer>> apply(Station station) {
                if (station != null && CustomerViewModel.this.customerUuid != null) {
                    ContactsRepository repository = CustomerViewModel.this.contactsRepository;
                    String uuid = station.getUUID();
                    String lookupUuid = CustomerViewModel.this.customerUuid;
                    return new CustomerLookupRequest(repository, uuid, lookupUuid, repository.database.getCustomer(uuid, lookupUuid)).asLiveData();
                }
                return ImmediateLiveData.FACTORY.of(Resource.factory.success(new Customer()));
            }
        });
        customer = new ObservableLiveData<>();
        this.editing = new MutableLiveData<>();
        submitResult = new SingleSourceLiveData<>();

        // customerResult belongs to the repository rather than this ViewModel, so it is reset to
        // false with no source before this screen submits anything.
        this.contactsRepository.customerResult.setValue(false);
        this.contactsRepository.customerResult.setSource(null);

        // Editing starts true; submit skips the request only for a new customer after editing has
        // been switched off.
        editing.setValue(true);
        observeResourceEvents(customerSource);
        // Each emission that carries data replaces the customer being edited, so a station change
        // reloads it and drops unsaved changes; emissions without data are ignored.
        customerObserver = new Observer<Resource<? extends Customer>>() {
            @Override
            public void onChanged(Resource<? extends Customer> resource) {
                Customer data;
                if (resource != null && (data = resource.data) != null) {
                    getCustomer().setValue(data);
                }
            }
        };
        // Observing forever keeps customerSource and its switchMap active even when no screen
        // observes it, so customer is filled as soon as data arrives.
        customerSource.observeForever(customerObserver);
    }

    @Override
    protected void onCleared() {
        customerSource.removeObserver(customerObserver);
        super.onCleared();
    }

    public final void loadConfig() {
        configRepository.loadConfig();
    }

    /**
     * Checks fields in this order and stops at the first failure, reporting its message through
     * setProgress: customer name, customer type, pay type code, premium rate, contact name,
     * contact phone, address code, address detail. A null customer returns with no message.
     * Example: a customer named "A" with no type gets please_choose_customer_type_first and no
     * request.
     */
    public final void submit() {
        Customer customer;
        CharSequence text;
        Customer customer1 = this.customer.getValue();
        if (customer1 == null) {
            return;
        }
        if ((customer = customer1) != null && (text = customer.getCustomerName()) != null && text.length() > 0) {
            if (customer.getType() == null) {
                setProgress(R.string.please_choose_customer_type_first);
                return;
            } else if (customer.getPayTypeCode() == null) {
                setProgress(R.string.please_choose_pay_type_first);
                return;
            } else if (customer.getPremiumRate() == null) {
                setProgress(R.string.please_input_insurance_rate_first);
                return;
            } else {
                if (customer.getContactName() == null || customer.getContactName().length() <= 0) {
                    setProgress(R.string.please_input_contacts_name_first);
                } else if (customer.getContactPhone() == null || customer.getContactPhone().length() <= 0) {
                    setProgress(R.string.please_input_contacts_phone_first);
                } else if (customer.getAddressCode() == null || customer.getAddressCode().length() <= 0) {
                    setProgress(R.string.please_choose_contact_address_first);
                } else if (customer.getAddressDetail() == null || customer.getAddressDetail().length() <= 0) {
                    setProgress(R.string.please_input_detail_address);
                } else {
                    // A new customer with editing switched off is passed straight back as a
                    // success and nothing is sent to the repository.
                    if (isNewCustomer && Intrinsics.areEqual(editing.getValue(), false)) {
                        // Hand the customer back without sending a request
                        submitResult.setValue(Resource.factory.success(customer));
                    } else {
                        // Without a station or its UUID the request carries an empty station UUID.
                        String uuid = "";
                        Station currentStation = station.getValue();
                        if (currentStation != null && currentStation.getUUID() != null) {
                            uuid = currentStation.getUUID();
                        }
                        LiveData request;
                        // A non-empty customerUuid means an update, whose result is unwrapped with
                        // DataUnwrapMapper. A create uses LiveDataUnwrapMapper instead. Either
                        // mapped result becomes the source of customerResult.
                        if (customerUuid != null && customerUuid.length() > 0) {
                            request = new CustomerSaveRequest(contactsRepository, uuid, customerUuid, customer, contactsRepository.database.updateCustomer(uuid, customerUuid, customer)).asLiveData();
                            contactsRepository.customerResult.setSource(Transformations.map(request, DataUnwrapMapper.INSTANCE));
                        } else {
                            request = new CustomerRequest(contactsRepository, uuid, customer, contactsRepository.database.createCustomer(uuid, customer)).asLiveData();
                            contactsRepository.customerResult.setSource(Transformations.map(request, LiveDataUnwrapMapper.INSTANCE));
                        }
                        // submitResult follows the raw request emissions, separately from the
                        // unwrapped value given to customerResult.
                        submitResult.setSource(request);
                        observeResource(request);
                    }
                    return;
                }
                return;
            }
        }
        // Reached when the customer name is null or empty.
        setProgress(R.string.please_input_customer_name_first);
    }

    /**
     * Flips editing, not any loading state, and does nothing while editing is null.
     */
    public final void toggleLoading() {
        Boolean editing = this.editing.getValue();
        if (editing != null) {
            this.editing.setValue(!editing);
        }
    }

    /**
     * Changes the current customer in place without setValue, and does nothing before a customer
     * has arrived; a null type throws first.
     */
    public final void setCustomerType(Type customerType) {
        if (customerType == null) {
            Intrinsics.checkNotNullParameter(null, "customerType");
        }
        Customer customer = this.customer.getValue();
        if (customer != null) {
            customer.setCustomerType(customerType);
        }
    }

    /**
     * Like setCustomerType, passes the area and its display name to the current customer in place;
     * a null argument throws first.
     */
    public final void setAddress(Area address, String name) {
        if (address == null) {
            Intrinsics.checkNotNullParameter(null, "address");
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
        }

        Customer customer = this.customer.getValue();
        if (customer != null) {
            customer.setAddress(address, name);
        }
    }

    /**
     * Same in-place pattern for the pay type.
     */
    public final void setPayType(Type payType) {
        Customer customer;
        if (payType == null) {
            Intrinsics.checkNotNullParameter(null, "payType");
        }
        Customer customer1 = this.customer.getValue();
        if (customer1 != null && (customer = customer1) != null) {
            customer.setPayType(payType);
        }
    }
}
