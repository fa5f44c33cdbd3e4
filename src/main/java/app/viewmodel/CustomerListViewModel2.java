/*
 * Drives a paged customer search for the currently selected station. Station changes and query
 * edits each feed the filters mediator, which holds a (station UUID, query) pair. Every new pair
 * is mapped to a fresh repository Listing, and the paged list and refresh state are switched out
 * of whichever Listing is current. retry reaches back into that current Listing to run its refresh
 * callback.
 */
package app.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.data.Listing;
import app.data.ResourceStatus;
import app.data.request.ContactsRepository;
import app.data.request.UserViewModel;

import com.jalvera.dlms.vo.Customer;
import com.jalvera.dlms.vo.Station;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerListViewModel2 extends BaseViewModel {
    public final UserViewModel userRepository;
    public final ContactsRepository customerRepository;
    /**
     * Taken directly from the user repository's selectedStation, so a station chosen through that
     * repository restarts this search.
     */
    public final MediatorLiveData<Station> currentStation;
    public final MutableLiveData<String> customerQuery;
    // (station UUID, query) pair that drives the customer search
    public final MediatorLiveData<Pair<String, String>> filters;
    public final LiveData<Listing<Customer>> customerResult;
    public final LiveData<PagedList<Customer>> pagedCustomers;
    public final LiveData<ResourceStatus> refreshState;
    public final LiveData<Boolean> loading;

    public CustomerListViewModel2(Application application) {
        super(application);

        this.userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        this.customerRepository = ContactsRepository.Companion.getInstance(application.getApplicationContext());
        this.currentStation = this.userRepository.selectedStation;
        this.customerQuery = new MutableLiveData();
        this.filters = new MediatorLiveData();
        // A null station UUID maps to a null Listing instead of a query, so no customers are
        // fetched until a station is known, and the switchMaps below then have no source. Each
        // emitted pair calls getCustomers again, even when it equals the previous one.
        LiveData customers = Transformations.map(this.filters, new Function() {
            @Override
            public Object apply(Object input) {
                Pair filter = (Pair) input;
                String stationUuid = (String) filter.getFirst();
                return stationUuid != null
                        ? CustomerListViewModel2.this.customerRepository.getCustomers(stationUuid, (String) filter.getSecond())
                        : null;
            }
        });
        this.customerResult = customers;
        LiveData refreshStates = Transformations.switchMap(this.customerResult, (Function) CustomerRefreshStateSelector.INSTANCE);
        this.refreshState = refreshStates;
        LiveData pagedLists = Transformations.switchMap(this.customerResult, (Function) CustomerPagedListSelector.INSTANCE);
        this.pagedCustomers = pagedLists;

        // Exposed through getCustomerSaved. It is the repository's own stream and is not derived
        // from the search.
        this.loading = customerRepository.customerResult;
        // Replaces only the station half of the pair and carries over the last query. Before any
        // pair exists, the query half is null.
        this.filters.addSource(this.currentStation, new Observer() {
            @Override
            public void onChanged(Object input) {
                Station station = (Station) input;
                Pair value = CustomerListViewModel2.this.filters.getValue();
                CustomerListViewModel2.this.filters.setValue(new Pair(station != null ? station.getUUID() : null,
                        value != null ? (String) value.getSecond() : null));
            }
        });
        // Replaces only the query half and keeps the current station UUID.
        this.filters.addSource(this.customerQuery, new Observer() {
            @Override
            public void onChanged(Object input) {
                String query = (String) input;
                MediatorLiveData<Pair<String, String>> filters = CustomerListViewModel2.this.filters;
                Pair value = filters.getValue();
                filters.setValue(new Pair(value != null ? (String) value.getFirst() : null, query));
            }
        });
        // Gives the query source an initial null value, so the pair gets a query entry before
        // setQuery is ever called.
        this.customerQuery.setValue((String) null);
    }

    /**
     * Ignores a query equal to the current one unless force is set. For example, with "abc"
     * already set, setQuery("abc", false) does nothing, while setQuery("abc", true) emits again
     * and starts a new Listing.
     */
    public final void setQuery(String input, boolean force) {
        if (force || !Intrinsics.areEqual((String) this.customerQuery.getValue(), input))
            this.customerQuery.setValue(input);
    }

    public final LiveData<PagedList<Customer>> getPagedCustomers() {
        return this.pagedCustomers;
    }

    public final LiveData<ResourceStatus> getRefreshState() {
        return this.refreshState;
    }

    public final LiveData<Boolean> getCustomerSaved() {
        return this.loading;
    }

    /**
     * Does nothing when there is no Listing yet (no station) or the Listing has no refresh
     * callback.
     */
    public final void retry() {
        Listing data = (Listing) this.customerResult.getValue();
        if (data != null) {
            Function0 refresh = data.refresh;
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }
}
