package app.util;

import com.google.gson.reflect.TypeToken;
import com.jalvera.dlms.vo.User;

import java.lang.reflect.Type;

/**
 * The Gson type of the current user saved in the default shared preferences ("user").
 */
public final class UserTypeToken extends TypeToken<User> {
    public final Type type = getType();
}
