/*
 * Collects one cargo line for a sale waybill from text fields and a pack-type choice. It converts
 * them to the integer units SaleWaybillCargo takes and posts the result as an SWBCargo on the
 * "cargo_swb" LiveEventBus key. Config comes from the ConfigRepository singleton and is refreshed
 * by loadConfig. fillCargo seeds the form from an existing SWBCargo, and selectPackType keeps the
 * pack-type text and code in step.
 */
package app.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.request.ConfigRepository;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.SWBCargo;
import com.jalvera.dlms.vo.SaleWayBill;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;

public class CargoViewModel extends BaseViewModel {
    public final MutableLiveData<String> cargoName = new MutableLiveData<>();
    public final MutableLiveData<String> protectPrice = new MutableLiveData<>();
    public final MutableLiveData<String> txtCount = new MutableLiveData<>();
    public final MutableLiveData<String> txtWeight = new MutableLiveData<>();
    public final MutableLiveData<String> txtVolume = new MutableLiveData<>();
    public final MutableLiveData<String> txtPkgType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> specialShape = new MutableLiveData<>();

    /**
     * Pack-type code; it stays -1 until selectPackType or fillCargo sets it, and submit passes it
     * on as it stands.
     */
    public int packType = -1;

    public final MutableLiveData<Boolean> submitted = new MutableLiveData<>();
    public final LiveData<Config> config;
    public final ConfigRepository cargoRepository;

    public CargoViewModel(@NonNull Application application) {
        super(application);
        cargoRepository = ConfigRepository.Companion.getInstance(application.getApplicationContext());
        // This is the repository's own config LiveData object, so updates that loadConfig triggers
        // reach observers of this view model.
        config = cargoRepository.config;
    }

    public void loadConfig() {
        cargoRepository.loadConfig();
    }

    public void submit() {
        // Fields are checked as name, count, weight, volume, pack type; the first empty one goes
        // to setProgress and nothing is posted.
        if (TextUtils.isEmpty(cargoName.getValue())) {
            setProgress(R.string.please_input_cargo_name_first);
        } else if (TextUtils.isEmpty(txtCount.getValue())) {
            setProgress(R.string.please_input_item_count_first);
        } else if (TextUtils.isEmpty(txtWeight.getValue())) {
            setProgress(R.string.please_input_weight_first);
        } else if (TextUtils.isEmpty(txtVolume.getValue())) {
            setProgress(R.string.please_input_volume_first);
        } else if (TextUtils.isEmpty(txtPkgType.getValue())) {
            setProgress(R.string.please_choose_pack_type_first);
        } else {
            // 保价
            int protectPriceValue = TextUtils.isEmpty(protectPrice.getValue()) ? 0 :
                    (int) Math.round(Double.parseDouble(protectPrice.getValue()) * 100);
            // 货物数量
            int countValue = Integer.parseInt(txtCount.getValue());
            // 货物名称
            String cargoNameValue = cargoName.getValue();
            // 体积
            int volumeValue = (int) Math.round(Double.parseDouble(txtVolume.getValue()) * 1000);
            // 重量
            int weightValue = Integer.parseInt(txtWeight.getValue());
            // 是否异形
            boolean specialShapeValue = specialShape.getValue() != null && specialShape.getValue();
            // 包装类型
            int packTypeValue = packType;
            // 包装类型名称
            String packTypeNameValue = txtPkgType.getValue();
            // 货物编码
            String cargoNumber = "";

            // The values are fixed-point integers. An empty protect price becomes 0, otherwise the
            // decimal is multiplied by 100 and rounded, so "12.50" gives 1250. Volume is
            // multiplied by 1000 and rounded, so "0.25" gives 250. Count and weight must be
            // whole-number text, because Integer.parseInt throws NumberFormatException on "2.5".
            // The Double parses throw the same on non-numeric text. A null specialShape counts as
            // false.
            SaleWayBill.SaleWaybillCargo swc = new SaleWayBill.SaleWaybillCargo(
                    countValue, cargoNameValue, volumeValue, weightValue, protectPriceValue,
                    specialShapeValue, packTypeValue, packTypeNameValue, cargoNumber
            );

            LiveEventBus.get("cargo_swb").post(new SWBCargo(swc));
            // Set only after the post, so an observer reacting to true runs after the cargo has
            // been sent.
            submitted.setValue(true);
        }
    }

    public LiveData<Config> getConfig() {
        return config;
    }

    public MutableLiveData<String> getVolume() {
        return txtVolume;
    }

    public MutableLiveData<String> getCargoName() {
        return cargoName;
    }

    public MutableLiveData<String> getPackTypeName() {
        return txtPkgType;
    }

    public MutableLiveData<String> getWeight() {
        return txtWeight;
    }

    public MutableLiveData<String> getCount() {
        return txtCount;
    }

    public MutableLiveData<Boolean> getSpecialShape() {
        return specialShape;
    }

    public LiveData<Boolean> getSubmitted() {
        return submitted;
    }

    public MutableLiveData<String> getProtectPrice() {
        return protectPrice;
    }

    /**
     * Count and weight come back as text through String.valueOf, and volume from SWBCargo's own
     * getter; a null swbCargo changes nothing.
     */
    public void fillCargo(final SWBCargo swbCargo) {
        if (swbCargo != null) {
            cargoName.setValue(swbCargo.getSaleWaybillCargo().getCargoName());
            txtCount.setValue(String.valueOf(swbCargo.getSaleWaybillCargo().getCargoCount()));
            txtWeight.setValue(String.valueOf(swbCargo.getSaleWaybillCargo().getCargoWeight()));
            txtVolume.setValue(swbCargo.getVolume());
            packType = swbCargo.getSaleWaybillCargo().getPackType();
            txtPkgType.setValue(swbCargo.getSaleWaybillCargo().getPackTypeName());
            specialShape.setValue(swbCargo.getSaleWaybillCargo().isSpecialShape());
            // protectPrice is overwritten only when the stored insurance amount is positive, so a
            // zero amount leaves whatever the field already held.
            if (swbCargo.getSaleWaybillCargo().getInsuranceAmount() > 0) {
                protectPrice.setValue(swbCargo.getProtectPrice());
            }
        }
    }

    /**
     * Keeps the shown name and the code that submit sends in step; writing txtPkgType alone would
     * leave packType as it was.
     */
    public void selectPackType(@NonNull Type type) {
        txtPkgType.setValue(type.getName());
        packType = type.getCode();
    }
}
