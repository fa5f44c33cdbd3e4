/*
 * Login request: on success it posts the returned token to the shared TokenHolder and sets the
 * returned user on the owner's userLiveData.
 */
package app.data.request;

import app.data.ResourceLiveData;

import com.jalvera.dlms.vo.UserInfo;

import org.jetbrains.annotations.Nullable;

public final class UserInfoRequest extends ResourceLiveData {
    public final UserViewModel owner;

    public UserInfoRequest(UserViewModel userViewModel, String mobile, String password, retrofit2.Call withReboot) {
        super(withReboot);
        owner = userViewModel;
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        UserInfo userInfo = (UserInfo) object;
        TokenHolder tokenHolder = UserViewModel.getTokenHolder(owner);

        String token = userInfo != null ? userInfo.getToken() : null;
        // The token is queued for the main thread with postValue, while the user is set at once
        // with setValue, so observers can see the new user before the new token; a null response
        // clears both.
        tokenHolder.token.postValue(token);
        owner.userLiveData.setValue(userInfo != null ? userInfo.getUser() : null);
    }
}
