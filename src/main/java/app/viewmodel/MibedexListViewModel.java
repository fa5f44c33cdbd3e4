/*
 * Drives a paged list of records filtered by station and search keyword. The station, shared with
 * the user repository, and the keyword each feed the query mediator. query holds a Pair of station
 * UUID and keyword, and each source replaces only its own half. results maps every query to a
 * repository Listing, or to null when the station UUID is null or empty. showEmpty, pagedList and
 * refreshState then switch to the matching LiveData inside the current Listing.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.data.Listing;
import app.data.ResourceStatus;
import app.data.request.MibedexRepository;
import app.data.request.UserViewModel;
import com.jalvera.dlms.ui.mibedex.MibedexFragment;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms.vo.Station;

import kotlin.Pair;

public final class MibedexListViewModel extends PlainViewModel {

    public final MibedexFragment.MibedexType mibedexType;
    public final MibedexRepository mibedexRepository;

    /**
     * This is the same MediatorLiveData instance as the user repository's selectedStation, so a
     * station chosen anywhere else changes this list.
     */
    public final MediatorLiveData<Station> station;
    public final MutableLiveData<String> keyword;
    public final MediatorLiveData<Pair<String, String>> query;
    public final LiveData<Listing<Mibedex>> results;
    public final LiveData<Boolean> showEmpty;
    public final LiveData<PagedList<Mibedex>> pagedList;
    public final LiveData<ResourceStatus> refreshState;

    public MibedexListViewModel(MibedexFragment.MibedexType mibedexType,
                                  UserViewModel userRepository,
                                  MibedexRepository mibedexRepository
    ) {
        super();
        this.mibedexType = mibedexType;
        this.mibedexRepository = mibedexRepository;
        station = userRepository.selectedStation;
        keyword = new MutableLiveData<>();
        query = new MediatorLiveData<>();
        // This is map rather than switchMap, so each query emission calls getMibedexPage once and
        // produces a new Listing object.
        results = Transformations.map(query, new Function() {
            @Override
            public Object apply(Object input) {
                Pair it = (Pair) input;
                if (it != null) {
                    String ID = (String) it.getFirst();
                    if (ID != null && ID.length() > 0) {
                        return mibedexRepository.getMibedexPage(it.getFirst() == null ? "" : (String) it.getFirst(),
                                (String) it.getSecond(), mibedexType);
                    }
                }

                return null;
            }
        });
        // The three switchMaps each read one field of the same Listing, so they all move to the
        // new Listing together whenever results changes.
        showEmpty = Transformations.switchMap(results, EmptyFlagFunction.INSTANCE);
        pagedList = Transformations.switchMap(results, PagedListFunction.INSTANCE);
        refreshState = Transformations.switchMap(results, RefreshStateFunction.INSTANCE);
        // The keyword is seeded before the sources are added, so when query becomes active the
        // keyword source delivers "" and the second half of the pair starts empty instead of null.
        keyword.setValue("");
        query.addSource(station, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The current keyword is kept and the new station UUID is swapped in; a null
                // station gives a null first half, which results maps to null.
                query.setValue(new Pair(o != null ? ((Station) o).getUUID() : null,
                        query.getValue() != null ? query.getValue().getSecond() : null));
            }
        });
        query.addSource(keyword, new Observer() {
            @Override
            public void onChanged(Object o) {
                query.setValue(
                        new Pair(query.getValue() != null ? query.getValue().getFirst() : null,
                                (String) o)
                );
            }
        });
    }

    /**
     * Stores the argument as the keyword, which becomes the second half of query and starts a new
     * page load once a station UUID is present.
     */
    public final void search(String UUID) {
        keyword.setValue(UUID);
    }

    public final LiveData<PagedList<Mibedex>> getPagedList() {
        return pagedList;
    }

    public final LiveData<ResourceStatus> getRefreshState() {
        return refreshState;
    }

    public final LiveData<Boolean> getShowEmpty() {
        return showEmpty;
    }
}
