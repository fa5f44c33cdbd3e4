/*
 * Supplies a WaybillRequirementViewModel built from the config repository and a WaybillRequirement
 * that is not null-checked.
 */
package app.viewmodel.factories;

import app.data.request.ConfigRepository;
import app.viewmodel.WaybillRequirementViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalvera.dlms.vo.WaybillRequirement;

import kotlin.jvm.internal.Intrinsics;

/**
 * waybill
 */
public final class WaybillRequirementFactory extends ViewModelProvider.NewInstanceFactory {
    public final ConfigRepository configRepository;
    public final WaybillRequirement waybillRequirement;

    public WaybillRequirementFactory(ConfigRepository configRepository, WaybillRequirement waybillRequirement) {
        // A null configRepository throws an exception naming it. waybillRequirement is stored as
        // given, even when null.
        if (configRepository == null) {
            Intrinsics.checkNotNullParameter(null, "configRepository");
            throw null;
        }
        this.configRepository = configRepository;
        this.waybillRequirement = waybillRequirement;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(null, "modelClass");
            throw null;
        }
        // Builds a new WaybillRequirementViewModel from the two stored values. Because the cast to
        // T is unchecked, callers must request exactly this class.
        return (T) new WaybillRequirementViewModel(configRepository, waybillRequirement);
    }
}
