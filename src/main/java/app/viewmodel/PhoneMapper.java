/*
 * Maps a User to its phone number for Transformations.map. When no user is present it gives null,
 * so observers see no phone.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import com.jalvera.dlms.vo.User;

public final class PhoneMapper<I, O> implements Function {
    public static final PhoneMapper instance = new PhoneMapper();

    @Override
    public final Object apply(Object o) {
        User user = (User) o;
        if (user != null) {
            return user.getPhone();
        } else {
            return null;
        }
    }
}
