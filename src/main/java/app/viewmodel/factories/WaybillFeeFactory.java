/*
 * Supplies a WaybillFeeViewModel built from the config repository and a WaybillFee value. Only the
 * repository is required; waybillFee may be null.
 */
package app.viewmodel.factories;

import app.data.request.ConfigRepository;
import app.viewmodel.WaybillFeeViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.vo.WaybillFee;

import kotlin.jvm.internal.Intrinsics;

/**
 * 运费
 */
public final class WaybillFeeFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConfigRepository configRepository;
    public final WaybillFee waybillFee;

    public WaybillFeeFactory(ConfigRepository configRepository, WaybillFee waybillFee) {
        // configRepository is the only checked argument. A null waybillFee is stored and passed on
        // without complaint.
        if (configRepository == null) {
            Intrinsics.checkNotNullParameter(null, "configRepository");
            throw null;
        }
        this.configRepository = configRepository;
        this.waybillFee = waybillFee;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // Returns a new WaybillFeeViewModel on each call, whatever class is requested.
        return (T) new WaybillFeeViewModel(configRepository, waybillFee);
    }
}
