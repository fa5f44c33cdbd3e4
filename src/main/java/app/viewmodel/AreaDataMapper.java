/*
 * Pulls the data list out of an area resource for AreaViewModel's Transformations.map, yielding
 * null when the resource is null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import com.jalvera.dlms.vo.Area;

import app.data.Resource;

import java.util.List;

// 地区资源 -> 地区列表
public final class AreaDataMapper implements Function<Resource<List<Area>>, List<Area>> {
	public static final AreaDataMapper INSTANCE = new AreaDataMapper();

	@Override
	public List<Area> apply(Resource<List<Area>> input) {
		return input != null ? input.data : null;
	}
}
