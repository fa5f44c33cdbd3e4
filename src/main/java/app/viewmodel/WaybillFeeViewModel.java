/*
 * Holds the waybill fee being edited together with the repository's config. The constructor fills
 * fee with the given value, or with a WaybillFee whose ten constructor arguments are all null.
 * setPayType changes that object in place, and restoreFee re-emits it.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.ObservableLiveData;
import app.data.request.ConfigRepository;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.WaybillFee;
import kotlin.jvm.internal.Intrinsics;

public final class WaybillFeeViewModel extends PlainViewModel {
    public final ConfigRepository configRepository;
    public final LiveData<Config> config;
    public final ObservableLiveData<WaybillFee> fee;

    public final ObservableLiveData<WaybillFee> getFee() {
        return fee;
    }

    public final LiveData<Config> getConfig() {
        return config;
    }

    public WaybillFeeViewModel(ConfigRepository configRepository, WaybillFee fee) {
        if (configRepository == null) {
            Intrinsics.checkNotNullParameter(null, "configRepository");
        }
        this.configRepository = configRepository;
        config = this.configRepository.config;

        this.fee = new ObservableLiveData<>();
        this.fee.setValue(fee != null ? fee : new WaybillFee(null, null, null, null, null, null, null, null, null, null));
    }

    public final void restoreFee(boolean needChoose) {
        WaybillFee value;
        // Setting the same object again dispatches it to active observers so views refresh from
        // the fee; when needChoose is true or fee holds nothing, nothing happens.
        if (!needChoose && (value = this.fee.getValue()) != null) {
            this.fee.setValue(value);
        }
    }

    /**
     * Changes the fee object in place without setValue; a null type throws a NullPointerException
     * first.
     */
    public final void setPayType(Type type) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
        }
        WaybillFee value = fee.getValue();
        if (value != null) {
            value.setPayType(type);
        }
    }
    public final void loadConfig() {
        configRepository.loadConfig();
    }
}
