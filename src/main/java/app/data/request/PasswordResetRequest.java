/*
 * Typed request that resets a password with an SMS code; only the Retrofit call reaches the
 * ResourceLiveData base, which produces the resource.
 */
package app.data.request;

import app.data.ResourceLiveData;

import org.jetbrains.annotations.NotNull;

public final class PasswordResetRequest extends ResourceLiveData<Void> {
    public PasswordResetRequest(@NotNull UserViewModel userViewModel, @NotNull String mobile,
                                @NotNull String smsCode, retrofit2.Call withReboot) {
        super(withReboot);
    }
}
