/*
 * Maps a countdown value to whether resending is allowed. The result is true when the value is
 * null or at most zero, and false while it is positive.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownZeroMapper<I, O> implements Function {
    public static final CountdownZeroMapper instance = new CountdownZeroMapper();

    @Override
    public final Object apply(Object o) {
        Integer num = (Integer) o;
        return num == null || Intrinsics.compare(num.intValue(), 0) <= 0;
    }
}
