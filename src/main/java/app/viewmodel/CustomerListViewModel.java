/*
 * Drives a paged, searchable customer list for the selected station. The station and the search
 * keyword each update one half of the filters pair. Each new pair is mapped to a Listing from
 * contactsRepository.getCustomers, and refreshState and pagedList switch to that Listing's own
 * LiveData. retry reruns the current Listing's refresh callback.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerListViewModel extends BaseViewModel {
    public final UserViewModel userRepository;
    public final ContactsRepository contactsRepository;
    public final MediatorLiveData<Station> station;
    public final MutableLiveData<String> keyword;
    public final LiveData<Listing<Customer>> pagedResults;
    public final MediatorLiveData<Pair<String, String>> filters;
    public final LiveData<ResourceStatus> refreshState;
    public final LiveData<PagedList<Customer>> pagedList;

    public final LiveData<ResourceStatus> getRefreshState() {
        return refreshState;
    }

    public final LiveData<PagedList<Customer>> getPagedList() {
        return pagedList;
    }

    public CustomerListViewModel(@NonNull Application application) {
        super(application);

        userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        contactsRepository = ContactsRepository.Companion.getInstance(application.getApplicationContext());
        station = userRepository.selectedStation;

        keyword = new MutableLiveData<>();
        filters = new MediatorLiveData<>();

        // No Listing is produced until the station has a UUID; the keyword may be null. Example:
        // station UUID "s1" with keyword "ab" gives getCustomers("s1", "ab").
        LiveData<Listing<Customer>> map = Transformations.map(filters, new Function<Pair<String, String>, Listing<Customer>>() {
            @Override
            public final Listing<Customer> apply(Pair<String, String> it) {
                String first = it.component1();
                String second = it.component2();
                return first != null ? contactsRepository.getCustomers(first, second) : null;
            }
        });

        pagedResults = map;

        LiveData map1 = Transformations.switchMap(pagedResults, RefreshStateMapper.REFRESH_STATE);
        refreshState = (LiveData<ResourceStatus>) map1;
        LiveData map2 = Transformations.switchMap(pagedResults, PagedListMapper.INSTANCE);
        pagedList = (LiveData<PagedList<Customer>>) map2;

        // Each source rebuilds the pair from its own new value plus the other half of the current
        // pair, so the two inputs can arrive in any order; while filters is still null the other
        // half is taken as null.
        filters.addSource(station, new Observer<Station>() {
            @Override
            public void onChanged(Station station) {
                filters.setValue(new Pair<>(station != null ? station.getUUID() : null, filters.getValue() != null ? filters.getValue().getSecond() : null));
            }
        });

        filters.addSource(keyword, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                filters.setValue(new Pair<>(filters.getValue() != null ? filters.getValue().getFirst() : null, keyword));
            }
        });

        // Gives keyword a value, null, so its source also dispatches once filters becomes active
        // and the pair carries an explicit null keyword.
        keyword.setValue(null);
    }

    /**
     * Does nothing while there is no Listing, which is the case until a station UUID is known.
     */
    public final void retry() {
        Function0<Unit> retry;
        Listing listing = this.pagedResults.getValue();
        if (listing != null && (retry = listing.refresh) != null) {
            retry.invoke();
        }
    }

    /**
     * Skips a keyword equal to the current one, nulls included, unless force is set. Forcing
     * re-emits the same keyword, which rebuilds the pair and calls getCustomers again.
     */
    public final void setKeyword(String keyword, boolean force) {
        if (force
                || !Intrinsics.areEqual(this.keyword.getValue(), keyword)) {
            this.keyword.setValue(keyword);
        }
    }
}
