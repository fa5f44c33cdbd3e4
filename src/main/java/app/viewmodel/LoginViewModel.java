/*
 * Backs a login screen by holding the typed username and password, deriving whether login is
 * enabled, and exposing the user repository's logged-in state and the config repository's config.
 * loginEnabled is recomputed whenever either field changes, and each field's observer reads the
 * other field's current value. login() sends the current fields, with null read as an empty
 * string, as a UserInfoRequest, and hands its LiveData to observeResource. refreshConfig() just
 * asks the config repository to reload.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jalvera.dlms.vo.Config;

import app.data.request.ConfigRepository;
import app.data.request.UserInfoRequest;
import app.data.request.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends BaseViewModel {
    public final UserViewModel userRepository;
    public final ConfigRepository configRepository;
    /**
     * Holds the repository's own config LiveData, so a reload started by refreshConfig() shows up
     * here.
     */
    public final LiveData<Config> config;
    public final MutableLiveData<String> username;
    public final MutableLiveData<String> password;

    public final LoginViewModel.LoginEnabledMediator loginEnabled;
    /**
     * Holds the repository's loggedIn LiveData rather than a copy of its value.
     */
    public final LiveData<Boolean> loginState;

    public final LiveData<Config> getConfig() {
        return this.config;
    }

    public final MutableLiveData<String> getPassword() {
        return this.password;
    }

    public final MutableLiveData<String> getUsername() {
        return this.username;
    }

    public final LiveData<Boolean> getLoginState() {
        return this.loginState;
    }

    public final LiveData<Boolean> getLoginEnabled() {
        return this.loginEnabled;
    }

    public LoginViewModel(Application application) {
        super(application);
        // A null application fails at once with an exception naming the parameter, so the throw
        // after the check is never reached.
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "application");
            throw null;
        }
        userRepository = UserViewModel.companion.getInstance(application.getApplicationContext());
        configRepository = ConfigRepository.companion.getInstance(application.getApplicationContext());
        loginState = userRepository.loggedIn;
        config = configRepository.config;
        username = new MutableLiveData<>();
        password = new MutableLiveData<>();
        // Built only after username and password are assigned, because the mediator subscribes to
        // both in its constructor.
        loginEnabled = new LoginViewModel.LoginEnabledMediator(username, password);
    }

    public final void login() {
        // Null fields become empty strings, so the request always receives non-null credentials.
        String userName = this.username.getValue();
        if (userName == null) {
            userName = "";
        }
        String password = this.password.getValue();
        if (password == null) {
            password = "";
        }
        // The service login call is built here and wrapped together with the repository and the
        // credentials. Its LiveData goes to observeResource, the same base-class hook the other
        // view models use for their requests.
        final LiveData login = new UserInfoRequest(this.userRepository, userName, password,
                this.userRepository.service.login(userName, password)).asLiveData();
        observeResource(login);
    }

    public final void refreshConfig() {
        configRepository.loadConfig();
    }

    /**
     * Emits true only when the username has exactly 11 characters and the password has at least 6.
     * Example: an 11-character username with "abc123" gives true, and a 10-character username
     * gives false. While the password has never been set, a username change emits null, whereas a
     * password change with no username emits false.
     */
    public final class LoginEnabledMediator extends MediatorLiveData<Boolean> {
        public LoginEnabledMediator(LiveData<String> userName, LiveData<String> password) {
            super();
            if (userName == null) {
                Intrinsics.checkNotNullParameter(null, "userName");
                throw null;
            }
            if (password == null) {
                Intrinsics.checkNotNullParameter(null, "password");
                throw null;
            }

            this.addSource(userName, new LoginViewModel.LoginEnabledObserver(0, this, password));
            this.addSource(password, new LoginViewModel.LoginEnabledObserver(1, this, userName));
        }
    }

    /**
     * index says which field changed: 0 means the new value is the username and other is the
     * password LiveData, and 1 is the reverse. mediator is the LoginEnabledMediator that receives
     * the result.
     */
    private static final class LoginEnabledObserver<T> implements Observer {
        private final int index;
        private final Object mediator;
        private final Object other;

        public LoginEnabledObserver(int index, Object mediator, Object other) {
            this.index = index;
            this.mediator = mediator;
            this.other = other;
        }

        @Override
        public final void onChanged(Object it) {
            switch (index) {
                case 0: {
                    // "other" holds the password, the new value is the user name
                    String userName = (String) it;
                    MutableLiveData target = (MutableLiveData) this.mediator;
                    String password = (String) ((LiveData) other).getValue();
                    Boolean enabled;
                    if (password != null) {
                        enabled = userName.length() == 11 && password.length() >= 6;
                    } else {
                        enabled = null;
                    }
                    target.setValue(enabled);
                    return;
                }

                case 1: {
                    // "other" holds the user name, the new value is the password
                    String password = (String) it;
                    MutableLiveData target = (MutableLiveData) this.mediator;
                    String mobile = (String) ((LiveData) other).getValue();
                    boolean enabled = mobile != null && mobile.length() == 11 && password.length() >= 6;
                    target.setValue(enabled);
                    return;
                }

                // LoginEnabledMediator only creates indexes 0 and 1; any other index throws a
                // NullPointerException.
                default:
                    throw null;
            }
        }
    }
}
