/*
 * Maps a string to true when it has characters, false when it is empty and null when it is absent;
 * TokenHolder derives loggedIn with it.
 */
package app.data.request;

import androidx.arch.core.util.Function;

public final class NonEmptyStringMapper<I, O> implements Function<String, Boolean> {
    public static final NonEmptyStringMapper INSTANCE = new NonEmptyStringMapper<>();

    @Override
    public Boolean apply(String input) {
        return input != null ? input.length() > 0 : null;
    }
}
