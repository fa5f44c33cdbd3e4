/*
 * Process-wide session state. It exposes the token and the logged-in flag from TokenHolder,
 * reloads the station list whenever the token changes, and picks the selected station from that
 * list. The user is restored from JSON in the default shared preferences, reloaded from the server
 * when a token exists, and written back on every change. It also starts the SMS reset-code,
 * password-reset and logout calls. Construction and the setValue calls need the main thread, and
 * companion.getInstance keeps one instance.
 */
package app.data.request;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.DlmsApi;
import app.data.Resource;
import app.data.ResourceLiveData;
import app.util.AppExecutors;
import app.util.GsonProvider;
import app.util.UserTypeToken;

import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.List;

public final class UserViewModel {
    @Nullable
    public static volatile UserViewModel instance = null;

    @NotNull
    public final DlmsApi database;

    @NotNull
    public final TokenHolder tokenHolder;

    /**
     * api token string
     */
    @NotNull
    public final LiveData<String> tokenLiveData;

    /**
     * user current login?
     */
    @NotNull
    public final LiveData<Boolean> loggedInLiveData;

    /**
     * current user, restored from the default shared preferences
     */
    @NotNull
    public final MutableLiveData<User> userLiveData;
    {
        userLiveData = new MutableLiveData<>();
    }

    @NotNull
    public final LiveData<Resource<List<Station>>> stationsResource;

    @NotNull
    public final LiveData<List<Station>> stationsLiveData;

    public final MediatorLiveData<Station> selectedStation;
    {
        selectedStation = new MediatorLiveData<>();
    }

    /**
     * UUID of the station last chosen, read from "checked_station" and saved by selectStation;
     * StationListObserver prefers it when a new list arrives.
     */
    public String checkedStationUuid;

    /** the names the callers use for {@link #database} and {@link #loggedInLiveData} */
    @NotNull
    public final DlmsApi api, service;

    @NotNull
    public final LiveData<Boolean> loggedIn;

    private final android.content.SharedPreferences preferences;

    public UserViewModel(Context context) {
        this.database = DlmsApi.factory.getInstance(context);
        this.tokenHolder = TokenHolder.companion.getInstance(context);
        this.api = this.service = this.database;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

        LiveData<String> token = tokenLiveData = tokenHolder.token;
        loggedInLiveData = tokenHolder.loggedIn;
        loggedIn = loggedInLiveData;
        // switchMap gives each new token value to StationSearchMapper, so a login or refreshToken
        // starts a fresh station request.
        LiveData<Resource<List<Station>>> stations = stationsResource
                = Transformations.switchMap(token, new StationSearchMapper<>(this));

        LiveData<List<Station>> stationList = stationsLiveData
                = Transformations.map(stations, ListBodyMapper.INSTANCE);

        String userJson = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("user", null);
        Type userType = new UserTypeToken().type;
        User user = null;
        // Gson's fromJson returns null for null input, so a missing entry leaves no user, and
        // unreadable JSON is caught below.
        try {
            user = (User) GsonProvider.INSTANCE.getGson().fromJson(userJson, userType);
        } catch (Exception ignored) {
            // the user stays null when the stored json can't be read
        }
        // The user is set before the observer at the end is attached, and that observer's first
        // call writes the same value back.
        userLiveData.setValue(user);
        checkedStationUuid = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("checked_station", null);

        // The token holds what TokenHolder read from preferences, so a stored non-empty token
        // reloads the user at startup.
        String tempToken = token.getValue();
        boolean result = tempToken != null && tempToken.length() > 0;
        if (result) {
            loadUser();
        }

        // MediatorLiveData delivers list changes only while selectedStation is itself observed.
        selectedStation.addSource(stationList, new StationListObserver<>(this));
        // the user is saved wherever it is set (login, reload) or cleared (logout)
        userLiveData.observeForever(value -> preferences.edit()
                .putString("user", value == null ? null : GsonProvider.INSTANCE.getGson().toJson(value)).apply());
    }

    public static final DlmsApi getDatabase(UserViewModel userViewModel) {
        return userViewModel.database;
    }

    /**
     * Static accessor that UserInfoRequest uses to reach the shared token holder.
     */
    public static final TokenHolder getTokenHolder(UserViewModel userViewModel) {
        return userViewModel.tokenHolder;
    }

    public final LiveData<Resource<User>> loadUser() {
        // The Retrofit call is built here; UserLoadCallback receives it and writes a successful
        // result into userLiveData.
        UserLoadCallback withReboot = new UserLoadCallback(this, database.getCurrentUser());
        return withReboot.getLiveData();
    }

    public static final class Companion {
        @NotNull
        public final UserViewModel getInstance(@NotNull Context context) {
            UserViewModel singleTon;
            if ((singleTon = instance) == null) {
                synchronized (this) {
                    if ((singleTon = instance) == null) {
                        singleTon = new UserViewModel(context);
                        instance = singleTon;
                    }
                }
            }
            return singleTon;
        }
    }

    @NotNull
    public static final Companion companion = new Companion();

    /** the same companion, under the name most callers use */
    @NotNull
    public static final Companion Companion = companion;

    public final LiveData<Resource<Void>> sendResetCode(@NotNull String phone) {
        retrofit2.Call startCall = database.sendSms(phone, "reset_login_password");

        // The empty anonymous subclass adds no handling of its own; callers read the outcome from
        // the returned resource.
        ResourceLiveData<Void> withReboot = new ResourceLiveData<Void>(startCall) {};
        return withReboot.getLiveData();
    }

    /**
     * Re-emits the current token so that the data depending on it is loaded again
     */
    public final void refreshToken() {
        TokenHolder tokenHolder = this.tokenHolder;
        // setValue notifies even when the value is unchanged, which restarts whatever depends on
        // the token, such as the station switchMap; a null token is left alone.
        String token = tokenHolder.token.getValue();
        if (token != null) {
            tokenHolder.token.setValue(token);
        }
    }

    public final LiveData<Resource<Void>> resetPassword(@NotNull String phone, @NotNull String code, @NotNull String password) {
        retrofit2.Call startCall = database.resetPassword(phone, code, password);

        ResourceLiveData<Void> withReboot = new ResourceLiveData<Void>(startCall) {};
        return withReboot.getLiveData();
    }

    /**
     * logs out on a background executor and clears the token and the user
     */
    public final void logout() {
        AppExecutors.provider.getFixedThreadPool().execute(() -> {
            // The call runs synchronously on the pool thread, and an IOException is ignored, so
            // local state is cleared even without a connection.
            try { database.logout().execute(); } catch (java.io.IOException ignored) { }

            // postValue is used because this runs off the main thread; the null token flips
            // loggedIn and is cleared from preferences by TokenHolder's observer, and the null
            // user is cleared by this class's observer.
            tokenHolder.token.postValue(null);
            userLiveData.postValue(null);
        });
    }

    public final void selectStation(@NotNull Station station) {
        // setValue needs the main thread; apply writes the choice to preferences asynchronously.
        checkedStationUuid = station.getUUID();
        selectedStation.setValue(station);
        preferences.edit().putString("checked_station", checkedStationUuid).apply();
    }
}
