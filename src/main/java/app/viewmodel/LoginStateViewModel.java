/*
 * Gives the UI the logged-in state. The state is the loggedInLiveData of the shared user
 * repository, obtained through UserViewModel.Companion.getInstance with the application context.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.request.UserViewModel;

public final class LoginStateViewModel extends AndroidViewModel {
    public final UserViewModel userRepository;
    public final LiveData<Boolean> loggedIn;

    public LoginStateViewModel(Application application) {
        super(application);
        userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        loggedIn = userRepository.loggedInLiveData;
    }

    public final LiveData<Boolean> getLoggedIn() {
        return loggedIn;
    }
}
