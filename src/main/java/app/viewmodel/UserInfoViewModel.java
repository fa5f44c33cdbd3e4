/*
 * Backs a user info screen. It exposes the shared repository's user, selected station and station
 * list, and keeps an editable userName. userName is seeded once from the user value present at
 * construction, so later user updates do not change it. saveUserName skips the request when the
 * name is unchanged. Otherwise it sends a CurrentUserRequest built on updateUserName, hands the
 * result to observeResource and points dismissEvent at the result's success flag.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.SingleSourceLiveData;
import app.data.request.CurrentUserRequest;
import app.data.request.UserLoadCallback;
import app.data.request.UserViewModel;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.User;

import java.util.List;

public final class UserInfoViewModel extends BaseViewModel {
    public final UserViewModel repository;

    public final LiveData<User> user;
    public final MediatorLiveData<Station> station;
    public final LiveData<List<Station>> stations;

    public final MutableLiveData<String> userName;
    public final SingleSourceLiveData<Boolean> dismissEvent;

    public UserInfoViewModel(Application application) {
        super(application);
        repository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        user = repository.userLiveData;
        station = repository.selectedStation;
        stations = repository.stationsLiveData;
        userName = new MutableLiveData<>();
        dismissEvent = new SingleSourceLiveData<>();
        User initUser = user.getValue();
        // If no user has loaded yet, userName starts as null, and nothing in this class fills it
        // in later.
        userName.setValue(initUser == null ? null : initUser.getName());
    }

    /**
     * Selection is passed to the repository, whose selectedStation is the same object exposed here
     * as station.
     */
    public final void selectStation(Station station) {
        repository.selectStation(station);
    }

    public final MediatorLiveData<Station> getStation() {
        return this.station;
    }

    public final MutableLiveData<String> getUserName() {
        return this.userName;
    }

    public final LiveData<List<Station>> getStations() {
        return this.stations;
    }

    public final LiveData<Boolean> getDismissEvent() {
        return this.dismissEvent;
    }

    public final LiveData<User> getUser() {
        return this.user;
    }

    public final void loadUser() {
        // Starts a UserLoadCallback on the database's current-user source; nothing is returned
        // here, so any loaded user can only reach the screen through the repository's LiveData.
        UserViewModel repository = this.repository;
        (new UserLoadCallback(repository, repository.database.getCurrentUser())).execute();
    }

    /**
     * Returns false and sends nothing when the loaded user's non-null name equals the edited one,
     * and returns true after starting the update. Example: stored "Ann" with field "Ann" gives
     * false, while field "Anna" sends "Anna". With no user loaded, the update is always sent.
     */
    public final boolean saveUserName() {
        User currentUser = this.user.getValue();
        if (currentUser != null) {
            String currentUserName = currentUser.getName();
            if (currentUserName != null && currentUserName.equals(this.userName.getValue())) {
                return false;
            }
        }

        UserViewModel repository = this.repository;
        String newUserName = this.userName.getValue();
        // A cleared field is sent as an empty string rather than null.
        if (newUserName == null) {
            newUserName = "";
        }
        LiveData result = (new CurrentUserRequest(
                repository,
                newUserName,
                repository.database.updateUserName(newUserName)
        )).asLiveData();
        this.observeResource(result);
        // dismissEvent follows only the latest save's result, mapped to its status's isOk value.
        this.dismissEvent.setSource(Transformations.map(result, ResourceDataFunction.INSTANCE));
        return true;
    }
}
