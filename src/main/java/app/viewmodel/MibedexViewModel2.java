/*
 * Exposes the current user, config and station from the repositories, plus a paged list of Mibedex
 * entries for the selected station. Each station emission is mapped to a new repository Listing of
 * the RECEIVED type. The paged list is switched out of whichever Listing is current, so changing
 * the station replaces the list that observers see.
 */
package app.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.data.Listing;
import app.data.request.MibedexRepository;
import app.data.request.ConfigRepository;
import app.data.request.UserViewModel;

import com.jalvera.dlms.ui.mibedex.MibedexFragment;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.User;

public final class MibedexViewModel2 extends BaseViewModel {

    public final UserViewModel userRepository;
    public final ConfigRepository appRepository;
    public final MibedexRepository mibedexRepository;
    public final LiveData<User> currentUser;
    public final LiveData<Config> currentConfig;
    public final MediatorLiveData<Station> currentStation;
    public final LiveData<Listing<Mibedex>> mibedexResult;
    public final LiveData<PagedList<Mibedex>> mibedexPagedList;

    public final LiveData<PagedList<Mibedex>> getMibedexPagedList() {
        return this.mibedexPagedList;
    }

    public final LiveData<Config> getCurrentConfig() {
        return this.currentConfig;
    }

    public final MediatorLiveData<Station> getCurrentStation() {
        return this.currentStation;
    }

    public final LiveData<User> getCurrentUser() {
        return this.currentUser;
    }

    public MibedexViewModel2(Application application) {
        super(application);

        this.userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        this.appRepository = ConfigRepository.Companion.getInstance(application.getApplicationContext());
        this.mibedexRepository = MibedexRepository.Companion.getInstance(application.getApplicationContext());
        this.currentUser = this.userRepository.userLiveData;
        this.currentConfig = this.appRepository.config;
        this.currentStation = this.userRepository.selectedStation;
        // A null station yields a null Listing, which leaves the paged list without a source
        // instead of loading anything. In this code the second argument to getMibedexPage is
        // always null. Each station emission builds a new Listing, even when the same station is
        // emitted again.
        LiveData abnormities = Transformations.map(this.currentStation, new Function() {

            @Override
            public Object apply(Object input) {
                Station station = (Station) input;
                return station != null ? MibedexViewModel2.this.mibedexRepository.getMibedexPage(station.getUUID(), null,
                        MibedexFragment.MibedexType.RECEIVED) : null;
            }
        });
        this.mibedexResult = abnormities;
        LiveData pagedLists = Transformations.switchMap(this.mibedexResult, (Function) MibedexPagedListSelector.INSTANCE);
        this.mibedexPagedList = pagedLists;
    }

}
