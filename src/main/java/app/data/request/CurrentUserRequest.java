/*
 * Passes a retrofit call to ResourceLiveData. When onSuccess receives the result, it casts it to
 * User and stores it in the view model's userLiveData.
 */
package app.data.request;

import com.jalvera.dlms.vo.User;

import app.data.ResourceLiveData;

public final class CurrentUserRequest extends ResourceLiveData {
    public final UserViewModel viewModel;

    @Override
    public void onSuccess(Object o) {
        User user = (User) o;
        // This uses setValue rather than postValue, so it must be invoked on the main thread.
        this.viewModel.userLiveData.setValue(user);
    }

    public CurrentUserRequest(UserViewModel userViewModel, String userId, retrofit2.Call call) {
        super(call);
        this.viewModel = userViewModel;
    }
}
