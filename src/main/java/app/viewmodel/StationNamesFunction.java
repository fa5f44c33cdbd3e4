/*
 * Joins stations into one string with no separator, prefix or postfix and no limit (-1), turning
 * each station into text with StationNameMapper; a null list gives null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import com.jalvera.dlms.vo.Station;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StationNamesFunction<I, O> implements Function<List<Station>, String> {
    public static final StationNamesFunction INSTANCE = new StationNamesFunction();

    @Override
    public String apply(List<Station> list) {
        return list != null ? CollectionsKt.joinToString(list, "", "", "", -1, "...", StationNameMapper.INSTANCE) : null;
    }
}
