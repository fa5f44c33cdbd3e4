/*
 * Drives a step-by-step area picker. Setting selectedArea makes a switchMap load a new list from
 * ConfigRepository into areasResult. areas maps that to a plain list, and observeResource feeds
 * its loading state and messages to the base view model.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jalvera.dlms.vo.Area;

import app.data.Resource;
import app.data.request.ConfigRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AreaViewModel extends BaseViewModel {

	public final ConfigRepository repository;
	
	public final MutableLiveData<List<Area>> areaList;
	public final MutableLiveData<Area> selectedArea;
	
	// 地区列表
	public final LiveData<Resource<List<Area>>> areasResult;
	
	public final LiveData<List<Area>> areas;
	
	public AreaViewModel(Application application) {
		super(application);
		Context applicationContext = application.getApplicationContext();
		repository = ConfigRepository.Companion.getInstance(applicationContext);
		areaList = new MutableLiveData<>();
		selectedArea = new MutableLiveData<>();
		// A last-level area reloads its siblings by parent code. Any other area loads its
		// children, falling back to code "1" when the area or its code is null.
		areasResult = Transformations.switchMap(selectedArea, area -> {
			if (area != null && area.isLast())
				return repository.loadAreas(area.getParentCode());
			String code = area != null ? area.getCode() : null;
			return repository.loadAreas(code != null ? code : "1");
		});
		areas = Transformations.map(areasResult, AreaDataMapper.INSTANCE);
		// Gives selectedArea a value so the switchMap fires once observed and loads the first list
		// with code "1".
		selectedArea.setValue(null);
		observeResource(areasResult);
	}
	
	public final LiveData<List<Area>> getAreas() {
		return areas;
	}
	
	public final LiveData<List<Area>> getAreaList() {
		return areaList;
	}
	
	/**
	 * Keeps the entries of areaList up to this area's parent and appends the area. For example,
	 * [A, B, C] with parent B becomes [A, B, D], and an unmatched parent leaves only [D]. A null
	 * area reloads the root list and leaves areaList as it is.
	 */
	public final void selectArea(Area area) {
		selectedArea.setValue(area);
		
		if (area != null) {
			ArrayList<Area> list = new ArrayList<>();
			
			// 获取设置过的城市列表
			List<Area> value = areaList.getValue();
			if (value != null) {
				
				int index = -1;
				
				for (int i = 0; i < value.size(); i++)
					if (Objects.equals(area.getParentCode(), value.get(i).getCode())) {
						index = i;
						break;
					}
				
				if (index >= 0)
					for (int i = 0; i <= index; i++) list.add(value.get(i));
			}
			
			list.add(area);
			
			areaList.setValue(list);
		}
	}
}
