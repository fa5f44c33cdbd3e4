/*
 * Keeps the cargo form being edited as one LiveData per field, beside the repository's shared
 * config data. loadCargo fills every field from an existing Cargo. The setters and the mutable
 * getters change single fields. refresh asks ConfigRepository to load its config again, and config
 * points at the repository's own LiveData object. Every write uses setValue, so it must happen on
 * the main thread.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms.vo.Cargo;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Type;

import app.data.request.ConfigRepository;

/**
 * 货物信息ViewModal
 */
public final class CargoViewModel2 extends BaseViewModel {
	
	public final ConfigRepository repository;
	
	// 货物基础数据
	public final LiveData<Config> config;
	
	// 正在编辑的货物数据
	public final MutableLiveData<Type> cargoType;         // 货物类型
	public final MutableLiveData<Type> packType;          // 包装类型
	public final MutableLiveData<String> cargoName;       // 货物名称
	public final MutableLiveData<Double> protectPrice;    // 保价
	public final MutableLiveData<Integer> count;          // 件数
	public final MutableLiveData<Integer> weight;         // 重量
	public final MutableLiveData<Double> volume;          // 体积，立方米
	
	public CargoViewModel2(Application application) {
		super(application);
		Context applicationContext = application.getApplicationContext();
		repository = ConfigRepository.Companion.getInstance(applicationContext);
		config = repository.config;
		cargoType = new MutableLiveData<>();
		packType = new MutableLiveData<>();
		cargoName = new MutableLiveData<>();
		protectPrice = new MutableLiveData<>();
		count = new MutableLiveData<>();
		weight = new MutableLiveData<>();
		volume = new MutableLiveData<>();
	}
	
	/**
	 * 根据货物信息填充咨询条件
	 */
	public final void loadCargo(Cargo cargo) {
		if (cargo != null) {
			cargoType.setValue(new Type(cargo.getType(), cargo.getTypeName(), ""));
			packType.setValue(new Type(cargo.getPackType(), cargo.getPackTypeName(), ""));
			cargoName.setValue(cargo.getName());
			protectPrice.setValue(cargo.getProtectPriceD());
			count.setValue(cargo.getCount());
			weight.setValue(cargo.getWeight());
			volume.setValue(cargo.getVolumeStere());
		}
	}

	// 设置包装类型
	public final void setPackType(Type type) {
		packType.setValue(type);
	}
	
	public final LiveData<Type> getCargoType() {
		return cargoType;
	}
	
	public final LiveData<Config> getConfig() {
		return config;
	}
	
	/**
	 * Returns the mutable holder, so callers can write count directly; cargoType and packType are
	 * exposed read-only and change only through their setters.
	 */
	public final MutableLiveData<Integer> getCount() {
		return count;
	}
	
	public final MutableLiveData<String> getCargoName() {
		return cargoName;
	}
	
	public final LiveData<Type> getPackType() {
		return packType;
	}
	
	public final MutableLiveData<Double> getProtectPrice() {
		return protectPrice;
	}
	
	public final MutableLiveData<Double> getVolume() {
		return volume;
	}
	
	public final MutableLiveData<Integer> getWeight() {
		return weight;
	}

	/**
	 * 刷新基础数据
	 */
	public final void refresh() {
		repository.loadConfig();
	}
	
	// 设置货物类型
	public final void setCargoType(Type type) {
		cargoType.setValue(type);
	}
}
