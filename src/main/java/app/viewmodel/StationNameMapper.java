/*
 * Maps a Station to its name as a one-argument Kotlin function; passing a null station throws
 * NullPointerException.
 */
package app.viewmodel;

import com.jalvera.dlms.vo.Station;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 站点 -> 站点名称
public final class StationNameMapper extends Lambda<String> implements Function1<Station, String> {
	public static final StationNameMapper INSTANCE = new StationNameMapper();

	public StationNameMapper() {
		super(1);
	}

	@Override
	public String invoke(Station station) {
		return station.getName();
	}
}
