/*
 * Sends password changes through the user repository and exposes the outcome as passwordChanged, a
 * Boolean derived from the request's status. logout is passed straight to the repository.
 */
package app.viewmodel;

import app.data.SingleSourceLiveData;
import app.data.request.PasswordResetRequest;
import app.data.request.UserViewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public final class PasswordViewModel extends BaseViewModel {

    public final UserViewModel userRepository;
    public final SingleSourceLiveData<Boolean> passwordChanged = new SingleSourceLiveData();

    public final LiveData<Boolean> getPasswordChanged() {
        return this.passwordChanged;
    }

    public final void logout() {
        this.userRepository.logout();
    }

    /**
     * Each call builds a new request from both passwords and repoints passwordChanged at its
     * mapped status. The same Resource also goes to observeResource.
     */
    public final void changePassword(String oldPassword, String newPassword) {
        UserViewModel repository = this.userRepository;
        LiveData data = (new PasswordResetRequest(repository, oldPassword, newPassword, repository.api.changePassword(oldPassword, newPassword))).asLiveData();
        passwordChanged.setSource(Transformations.map(data, PasswordChangeResultSelector.INSTANCE));
        observeResource(data);
    }

    public PasswordViewModel(Application application) {
        super(application);

        this.userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
    }

}
