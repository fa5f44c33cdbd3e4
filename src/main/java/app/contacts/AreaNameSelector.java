/*
 * A stateless, shared function object that maps an Area to its name wherever a Kotlin one-argument
 * function from Area to String is expected. A null area makes the parameter check throw.
 */
package app.contacts;

import com.jalvera.dlms.vo.Area;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreaNameSelector extends Lambda<String> implements Function1<Area, String> {
    public static final AreaNameSelector INSTANCE = new AreaNameSelector();

    public AreaNameSelector() {
        super(1);
    }

    @Override
    public final String invoke(Area area) {
        if (area != null) {
            return area.getName();
        }
        Intrinsics.checkParameterIsNotNull(area, "it");
        throw null;
    }
}
