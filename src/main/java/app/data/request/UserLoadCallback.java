/*
 * Request for the current user: on success it replaces the view model's user, which
 * UserViewModel's observer then writes to preferences.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.User;

import org.jetbrains.annotations.Nullable;

/**
 * @see UserViewModel#loadUser()
 */
public final class UserLoadCallback extends ResourceLiveData {
    public final UserViewModel userViewModel;

    public UserLoadCallback(UserViewModel userViewModel, retrofit2.Call withReboot) {
        super(withReboot);
        this.userViewModel = userViewModel;
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        User user = (User) object;
        // setValue needs the main thread; a null body clears the user, and that clear also reaches
        // preferences.
        userViewModel.userLiveData.setValue(user);
    }
}
