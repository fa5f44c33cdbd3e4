/*
 * Collects a sign-in order (transport order, sign-in type, signer name, remark, contact number,
 * plate number and pictures) and submits it for the station selected in the user repository.
 * submit() checks station, transport order, type and signer name in that order, and reports the
 * first missing one through setProgress. With no station id it asks the user repository to refresh
 * its token instead of submitting. A valid submit passes the order repository's LiveData to
 * observeResource, and also maps it to a success flag in submitResult. The config's image host,
 * when loaded, is sent as the upload address.
 */
package app.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.UrlSet;
import com.jalvera.dlms_hg.R;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import app.data.Resource;
import app.data.ResourceStatus;
import app.data.SingleSourceLiveData;
import app.data.request.ConfigRepository;
import app.data.request.OrderRepository;
import app.data.request.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OrderCreateViewModel extends BaseViewModel {
    public final UserViewModel userRepository;
    public final OrderRepository orderRepository;
    public final ConfigRepository configRepository;

    public final MutableLiveData<String> transportOrder;
    public final MediatorLiveData<Station> station;
    public final MutableLiveData<Type> type;
    public final MutableLiveData<String> signInName;
    public final MutableLiveData<String> remark;
    public final MutableLiveData<String> contactNumber;
    public final MutableLiveData<String> plateNumber;
    public final MutableLiveData<List<ImageMedia>> pictures;
    public final LiveData<Config> config;
    public final SingleSourceLiveData<Boolean> submitResult;

    public OrderCreateViewModel(Application application) {
        super(application);
        if (application == null) {
            Intrinsics.checkNotNullParameter(null, "application");
            throw null;
        }

        orderRepository = OrderRepository.companion.getInstance(application.getApplicationContext());
        userRepository = UserViewModel.companion.getInstance(application.getApplicationContext());
        configRepository = ConfigRepository.companion.getInstance(application.getApplicationContext());
        // Holds the repository's selectedStation LiveData itself, so a station set through the
        // repository is what submit() reads.
        station = userRepository.selectedStation;
        config = configRepository.config;

        transportOrder = new MutableLiveData<>();
        type = new MutableLiveData<>();
        signInName = new MutableLiveData<>();
        remark = new MutableLiveData<>();
        contactNumber = new MutableLiveData<>();
        plateNumber = new MutableLiveData<>();
        pictures = new MutableLiveData<>();
        // Starts without a source; submit() attaches one on each valid submission.
        submitResult = new SingleSourceLiveData<>();
    }

    public final void setTransportOrder(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "UUID");
            throw null;
        }
        transportOrder.setValue(value);
    }

    public final MutableLiveData<String> getTransportOrder() {
        return transportOrder;
    }

    public final void setType(Type type) {
        if (type != null) {
            this.type.setValue(type);
        } else {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
    }

    public final MutableLiveData<Type> getType() {
        return type;
    }

    /**
     * Replaces the whole list, unlike addPictures, which appends to it.
     */
    public final void setPictures(List<? extends ImageMedia> pictures) {
        if (pictures != null) {
            this.pictures.setValue((List<ImageMedia>) pictures);
        } else {
            Intrinsics.checkNotNullParameter(null, "pictures");
            throw null;
        }
    }

    public final LiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    public final LiveData<Config> getConfig() {
        return config;
    }

    public final MutableLiveData<String> getSignInName() {
        return signInName;
    }

    public final MutableLiveData<String> getRemark() {
        return remark;
    }

    public final MutableLiveData<String> getContactNumber() {
        return contactNumber;
    }

    public final MutableLiveData<String> getPlateNumber() {
        return plateNumber;
    }

    public final MutableLiveData<List<ImageMedia>> getPictures() {
        return pictures;
    }

    public final void addPictures(List<? extends ImageMedia> pictures) {
        if (pictures == null) {
            Intrinsics.checkNotNullParameter(null, "pictures");
            throw null;
        }

        // Copies the current list, or starts empty, so the list held by the LiveData is not
        // changed in place and observers receive a new list instance.
        List<ImageMedia> list = this.pictures.getValue();
        List<ImageMedia> mutablePictures = list != null ? new ArrayList<>(list) : new ArrayList<>();

        // An empty argument leaves the LiveData untouched and fires no update. Example: a current
        // list [a, b] plus [c] publishes a new list [a, b, c].
        if (!pictures.isEmpty()) {
            mutablePictures.addAll(pictures);
            this.pictures.setValue(mutablePictures);
        }
    }

    public final void refreshConfig() {
        configRepository.loadConfig();
    }

    public final void submit() {
        String stationId;
        // Station id and upload host are both read null-safely; a missing config or url set gives
        // a null upload address, which is still passed on.
        Station station = this.station.getValue();
        if (station != null) {
            stationId = station.getUUID();
        } else {
            stationId = null;
        }

        Config config = this.config.getValue();
        String uploadUrl;
        if (config != null) {
            UrlSet urls = config.getUrls();
            if (urls != null) {
                uploadUrl = urls.getImageHost();
            } else {
                uploadUrl = null;
            }
        } else {
            uploadUrl = null;
        }

        // Without a non-empty station id nothing is submitted, and the token refresh in the else
        // branch is the only action.
        if (stationId != null && stationId.length() > 0) {
            String transportOrder = this.transportOrder.getValue();
            Type type = this.type.getValue();
            String signInName = this.signInName.getValue();
            String remark = this.remark.getValue();
            String contactNumber = this.contactNumber.getValue();
            String plateNumber = this.plateNumber.getValue();
            List<ImageMedia> pictures = this.pictures.getValue();

            // Only the first failed check is reported, as a string resource passed to setProgress;
            // later fields are not examined.
            if (transportOrder != null && transportOrder.length() > 0) {
                if (type == null) {
                    setProgress(R.string.please_choose_sign_in_type_first);
                } else if (signInName != null && signInName.length() > 0) {
                    // remark, contactNumber, plateNumber and pictures may be null here, since only
                    // station, transport order, type and signer name are required. The type is
                    // sent as its code.
                    LiveData order = orderRepository.submitSignIn(
                            stationId,
                            transportOrder,
                            type.getCode(),
                            signInName,
                            remark,
                            contactNumber,
                            plateNumber,
                            pictures,
                            uploadUrl
                    );
                    // submitResult follows the mapped order stream: true or false from
                    // status.isOk(), and null while the resource or its status is missing.
                    submitResult.setSource(Transformations.map(order, OrderCreateResultFunction.INSTANCE));
                    observeResource(order);
                } else {
                    setProgress(R.string.please_input_sign_in_person_name_first);
                }
            } else {
                setProgress(R.string.please_input_transport_order_first);
            }
        } else {
            userRepository.refreshToken();
        }
    }

    /**
     * Maps a resource to its status's isOk(), or to null when the resource or status is missing.
     * The single stateless INSTANCE serves every call.
     */
    private static final class OrderCreateResultFunction<I, O> implements Function<Resource<String>, Boolean> {
        private static final OrderCreateResultFunction INSTANCE = new OrderCreateResultFunction<>();

        OrderCreateResultFunction() {
        }

        @Override
        public final Boolean apply(Resource<String> resource) {
            if (resource != null) {
                ResourceStatus status = resource.status;
                if (status != null) {
                    return status.isOk();
                }
            }
            return null;
        }
    }
}
