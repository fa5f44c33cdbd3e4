/*
 * Holds state for the main screens. Token, login flag, user, config and selected station come
 * straight from the user and config repositories. Setting a page index triggers a version-info
 * request, each new config triggers an area-config request, and loadAreas runs an area-list
 * request on demand and reports success through loadingEvent. The other MutableLiveData fields are
 * result holders written by their setters, and the picture list is kept beside pictureResult so
 * removals can republish the trimmed list.
 */
package app.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.data.Resource;
import app.data.SingleSourceLiveData;
import app.data.request.AreaDataConfigRequest;
import app.data.request.AreaListRequest;
import app.data.request.ConfigRepository;
import app.data.request.UserViewModel;
import app.data.request.VersionInfoRequest;
import app.util.ImmediateLiveData;

import com.jalvera.dlms.vo.AreaDataConfig;
import com.jalvera.dlms.vo.CargoResult;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.ContactsChooseResult;
import com.jalvera.dlms.vo.CustomerChooseResult;
import com.jalvera.dlms.vo.PictureResult;
import com.jalvera.dlms.vo.PictureType;
import com.jalvera.dlms.vo.ScanCodeResult;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.UrlSet;
import com.jalvera.dlms.vo.User;
import com.jalvera.dlms.vo.VersionInfo;
import com.jalvera.dlms.vo.WaybillFeeResult;
import com.jalvera.dlms.vo.WaybillRequirementResult;

import java.util.ArrayList;
import java.util.List;

public final class MainViewModel extends AndroidViewModel {

    public final UserViewModel userRepository;
    public final ConfigRepository appRepository;

    public final LiveData<String> token;
    public final LiveData<Boolean> loggedIn;
    public final LiveData<User> currentUser;
    public final LiveData<Config> config;
    /**
     * Assigned by reference from the user repository's selectedStation, not copied, so writes
     * through either name reach the same observers.
     */
    public final MediatorLiveData<Station> currentStation;
    public final MutableLiveData<Integer> pageIndex;
    public final LiveData<Resource<VersionInfo>> versionInfo;
    public final LiveData<Resource<AreaDataConfig>> areaData;
    public final SingleSourceLiveData<Boolean> loadingEvent;
    /**
     * A plain field, not LiveData. Observers learn of changes only through pictureResult, which
     * removePicture and clearPictures update but setPictureList does not.
     */
    public List<? extends com.bilibili.boxing.model.entity.BaseMedia> pictureList;

    /**
     * Each of these holders is written with setValue by its setter, so the setters must be called
     * on the main thread.
     */
    public final MutableLiveData<ScanCodeResult> scanCodeResult;
    public final MutableLiveData<ContactsChooseResult> contactsResult;
    public final MutableLiveData<CargoResult> cargoResult;
    public final MutableLiveData<WaybillFeeResult> waybillFeeResult;
    public final MutableLiveData<WaybillRequirementResult> waybillRequirementResult;
    public final MutableLiveData<PictureResult> pictureResult;

    public final MutableLiveData<CustomerChooseResult> customerResult;

    private final ConfigRepository getAppRepository() {
        return this.appRepository;
    }

    public final LiveData<Resource<AreaDataConfig>> getAreaData() {
        return this.areaData;
    }

    public final LiveData<Boolean> getLoadingEvent() {
        return this.loadingEvent;
    }

    public final LiveData<CargoResult> getCargoResult() {
        return this.cargoResult;
    }

    public final LiveData<Config> getConfig() {
        return this.config;
    }

    public final LiveData<ContactsChooseResult> getContactsResult() {
        return this.contactsResult;
    }

    public final MediatorLiveData<Station> getCurrentStation() {
        return this.currentStation;
    }

    public final LiveData<CustomerChooseResult> getCustomerResult() {
        return this.customerResult;
    }

    public final LiveData<PictureResult> getPictureResult() {
        return this.pictureResult;
    }

    public final LiveData<ScanCodeResult> getScanCodeResult() {
        return this.scanCodeResult;
    }

    public final LiveData<String> getToken() {
        return this.token;
    }

    public final LiveData<User> getCurrentUser() {
        return this.currentUser;
    }

    public final LiveData<Resource<VersionInfo>> getVersionInfo() {
        return this.versionInfo;
    }

    public final LiveData<WaybillFeeResult> getWaybillFeeResult() {
        return this.waybillFeeResult;
    }

    public final LiveData<WaybillRequirementResult> getWaybillRequirementResult() {
        return this.waybillRequirementResult;
    }

    public final LiveData<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Runs only when config, its URL set and its areas host are all present. Otherwise it returns
     * without a request, and loadingEvent keeps whatever source it had. loadingEvent is then
     * pointed at the request mapped through ResourceDataSelector: true when the status is ok,
     * false for other statuses, and null while the resource or its status is absent.
     */
    public final void loadAreas() {
        Config data = (Config) this.config.getValue();
        if (data != null) {
            UrlSet urls = data.getUrls();
            if (urls != null) {
                String areaHost = urls.getAreasHost();
                if (areaHost != null) {
                    ConfigRepository repository = this.appRepository;
                    // areas request with the remaining parameters left at their defaults
                    LiveData source = new AreaListRequest(repository, areaHost, repository.api.getRegionCodes(areaHost, (String) null, 5, 1, 0, 0)).asLiveData();
                    this.loadingEvent.setSource(Transformations.map(source, ResourceDataSelector.INSTANCE));
                }
            }
        }
    }

    /**
     * Replaces the stored list without publishing anything to pictureResult.
     */
    public final void setPictureList(List<? extends com.bilibili.boxing.model.entity.BaseMedia> pictures) {
        this.pictureList = pictures;
    }

    public final void setScanCodeResult(ScanCodeResult result) {
        this.scanCodeResult.setValue(result);
    }

    public final void setContactsResult(ContactsChooseResult result) {
        this.contactsResult.setValue(result);
    }

    public final void setCargoResult(CargoResult result) {
        this.cargoResult.setValue(result);
    }

    public final void setWaybillFeeResult(WaybillFeeResult result) {
        this.waybillFeeResult.setValue(result);
    }

    public final void setWaybillRequirementResult(WaybillRequirementResult result) {
        this.waybillRequirementResult.setValue(result);
    }

    public final void setCustomerResult(CustomerChooseResult result) {
        this.customerResult.setValue(result);
    }

    public final void setPageIndex(int index) {
        this.pageIndex.setValue(index);
    }

    /**
     * Works on a copy, so the list passed in through setPictureList is not changed. For three
     * pictures and position 1, the copy keeps items 0 and 2 and is published with the given type.
     * A position outside 0..size-1 makes ArrayList.remove throw, and a null list makes the call a
     * no-op.
     */
    public final void removePicture(PictureType pictureType, int position) {
        List picList = this.pictureList;
        if (picList != null) {
            ArrayList pictures = new ArrayList(picList);
            pictures.remove(position);
            this.pictureList = pictures;
            this.pictureResult.setValue(new PictureResult(pictureType, pictures));
        }
    }

    /**
     * Clears both the stored list and the published result, so observers of pictureResult receive
     * null.
     */
    public final void clearPictures() {
        this.pictureList = (List) null;
        this.pictureResult.setValue((PictureResult) null);
    }

    public MainViewModel(Application application) {
        super(application);

        this.userRepository = UserViewModel.Companion.getInstance(application.getApplicationContext());
        this.appRepository = ConfigRepository.Companion.getInstance(application.getApplicationContext());
        this.token = this.userRepository.tokenLiveData;
        this.loggedIn = this.userRepository.loggedInLiveData;
        this.currentUser = this.userRepository.userLiveData;
        this.config = this.appRepository.config;
        this.currentStation = this.userRepository.selectedStation;
        this.pageIndex = new MutableLiveData();
        // Each page index starts a version-info request for that index with the platform string
        // "android"; for example, setPageIndex(2) calls getVersionInfo(2, "android"). switchMap
        // drops the previous request's stream, and a null index switches to ImmediateLiveData's
        // empty stream.
        LiveData versions = Transformations.switchMap(this.pageIndex, new Function() {

            @Override
            public Object apply(Object input) {
                Integer index = (Integer) input;
                if (index != null) {
                    int value = index;
                    ConfigRepository repository = getAppRepository();
                    return (new VersionInfoRequest(repository, value, repository.api.getVersionInfo(value, "android"))).asLiveData();
                } else {
                    return ImmediateLiveData.FACTORY.empty();
                }
            }
        });
        this.versionInfo = versions;
        // Whenever config changes, area data config is requested from its area-config host. A null
        // config, URL set or host falls back to ImmediateLiveData's empty stream, as does a null
        // result from asLiveData.
        LiveData areaConfigs = Transformations.switchMap(this.config, new Function() {

            @Override
            public Object apply(Object input) {
                Config config = (Config) input;
                if (config != null) {
                    UrlSet urls = config.getUrls();
                    if (urls != null) {
                        String areaHost = urls.getAreaConfigHost();
                        if (areaHost != null) {
                            ConfigRepository repository = getAppRepository();
                            LiveData areaConfig = (new AreaDataConfigRequest(repository, areaHost, repository.api.getAreaData(areaHost))).asLiveData();
                            if (areaConfig != null) {
                                return areaConfig;
                            }
                        }
                    }
                }

                return ImmediateLiveData.FACTORY.empty();
            }
        });
        this.areaData = areaConfigs;
        // Has no request attached until loadAreas sets one.
        this.loadingEvent = new SingleSourceLiveData();
        this.scanCodeResult = new MutableLiveData();
        this.contactsResult = new MutableLiveData();
        this.customerResult = new MutableLiveData();
        this.cargoResult = new MutableLiveData();
        this.waybillFeeResult = new MutableLiveData();
        this.waybillRequirementResult = new MutableLiveData();
        this.pictureResult = new MutableLiveData();
    }

}
