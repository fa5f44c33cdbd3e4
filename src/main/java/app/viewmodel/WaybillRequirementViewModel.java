/*
 * Holds one WaybillRequirement being edited, together with the Config of the given
 * ConfigRepository, which loadConfig refreshes. The update methods change the held object in place
 * through its setters; none of them sets a new value on requirement.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.ObservableLiveData;
import app.data.request.ConfigRepository;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms.vo.WaybillRequirement;

public class WaybillRequirementViewModel extends PlainViewModel {
    public final ConfigRepository configRepository;
    public final LiveData<Config> config;
    public final ObservableLiveData<WaybillRequirement> requirement;

    public WaybillRequirementViewModel(final ConfigRepository cr, final WaybillRequirement requirement) {
        configRepository = cr;
        config = configRepository.config;
        this.requirement = new ObservableLiveData<>();
        // A null requirement is replaced with a default WaybillRequirement, so the held value
        // starts out non-null.
        this.requirement.setValue(requirement == null ? new WaybillRequirement() : requirement);
    }

    public void loadConfig() {
        configRepository.loadConfig();
    }

    public LiveData<Config> getConfig() {
        return config;
    }

    public void updateServiceMode(final @NonNull Type serviceMode) {
        // The null check covers a value cleared later through the public requirement field; in
        // that case the update is skipped.
        final WaybillRequirement wr = requirement.getValue();
        if (wr != null) {
            wr.setServiceMode(serviceMode);
        }
    }

    public void updateProductType(final @NonNull Type productType) {
        final WaybillRequirement wr = requirement.getValue();
        if (wr != null) {
            wr.setProductType(productType);
        }
    }

    public void updateSignType(final @NonNull Type signRequirement) {
        final WaybillRequirement wr = requirement.getValue();
        if (wr != null) {
            wr.setSignType(signRequirement);
        }
    }

    public void updateDeliveryNotice(final boolean deliveryNotice) {
        final WaybillRequirement wr = requirement.getValue();
        if (wr != null) {
            wr.setDeliveryNotice(deliveryNotice);
        }
    }

    public ObservableLiveData<WaybillRequirement> getRequirement() {
        return requirement;
    }
}
