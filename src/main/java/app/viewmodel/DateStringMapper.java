/*
 * Formats a Date as a four-digit year, two-digit month and two-digit day joined by hyphens, using
 * a China locale, and turns a null date into null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateStringMapper<I, O> implements Function<java.util.Date, String> {

    public static final DateStringMapper INSTANCE = new DateStringMapper<>();

    @Override
    public String apply(final java.util.Date date) {
        if (date != null) {
            // Built on each call, so no formatter instance is shared between callers.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return sdf.format(date);
        }
        return null;
    }
}
