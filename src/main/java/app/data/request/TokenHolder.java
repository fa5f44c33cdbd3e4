/*
 * Keeps the API token as live data, seeds it from the default shared preferences under "token",
 * writes each change back, and derives a logged-in flag from it. Companion.getInstance keeps one
 * instance per process, which UserViewModel shares.
 */
package app.data.request;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the api token read from the default shared preferences.
 */
public final class TokenHolder {
    /**
     * Written only inside the companion's synchronized block; volatile so that the unlocked first
     * read sees a fully built instance.
     */
    @Nullable
    public static volatile TokenHolder instance = null;

    /**
     * api token string
     */
    @NotNull
    public final MutableLiveData<String> token;
    {
        token = new MutableLiveData<>();
    }

    @NotNull
    public final LiveData<Boolean> loggedIn;
    {
        // The flag is true for a non-empty token, false for an empty one, and null while no token
        // is set.
        LiveData<Boolean> mapped = Transformations.map(token, NonEmptyStringMapper.INSTANCE);
        loggedIn = mapped;
    }

    public TokenHolder(Context context) {
        String key = "token";
        // The token is set before the observer is attached, so the first observed value is the
        // stored one; setValue requires the main thread, so the first getInstance must run there.
        token.setValue(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, null));
        // the token is saved wherever it is set (login) or cleared (logout, HTTP 401)
        final android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // observeForever delivers the current value at once, so the stored token is written back
        // at construction; putString with null removes the key, which clears the stored token on
        // logout. The observer is never removed.
        token.observeForever(value -> preferences.edit().putString(key, value).apply());
    }

    public static final class Companion {
        @NotNull
        public final TokenHolder getInstance(@NotNull Context context) {
            TokenHolder singleTon;
            // Double-checked locking: only the first caller's context builds the holder, and later
            // contexts are ignored.
            if ((singleTon = instance) == null) {
                synchronized (this) {
                    if ((singleTon = instance) == null) {
                        singleTon = new TokenHolder(context);
                        instance = singleTon;
                    }
                }
            }
            return singleTon;
        }
    }

    @NotNull
    public static final Companion companion = new Companion();
}
