/*
 * Gathers waybill service details: service mode and pay type as Types with display text, carriage
 * and agency-fund amounts, and a plate number. It posts them as an SWBWayBillInfo on the
 * "bill_swb" LiveEventBus key. The display strings are MediatorLiveData fed from the Type fields,
 * so selectServiceMode and selectPayType update both. fillInfo seeds everything from an earlier
 * SWBWayBillInfo. submit checks the five text fields in order, converts both amounts to
 * hundredths, and sets submitted only after posting.
 */
package app.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.data.request.ConfigRepository;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalvera.dlms.vo.Config;
import com.jalvera.dlms.vo.SWBWayBillInfo;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;

public class WayBillInfoViewModel extends BaseViewModel {

    public final MediatorLiveData<String> serviceModeStr = new MediatorLiveData<>();
    public final MediatorLiveData<String> payTypeStr = new MediatorLiveData<>();
    public final MutableLiveData<String> txtCarriage = new MutableLiveData<>();
    public final MutableLiveData<String> txtAgencyFund = new MutableLiveData<>();
    public final MutableLiveData<String> txtPlateNumber = new MutableLiveData<>();

    public final MutableLiveData<Type> serviceMode = new MutableLiveData<>();
    public final MutableLiveData<Type> payType = new MutableLiveData<>();

    public final MutableLiveData<Boolean> submitted = new MutableLiveData<>();

    public final ConfigRepository repository;
    public final LiveData<Config> config;

    public WayBillInfoViewModel(@NonNull Application application) {
        super(application);
        repository = ConfigRepository.Companion.getInstance(application.getApplicationContext());
        config = repository.config;
        // Mediator sources propagate only while the mediator has an active observer; then each new
        // Type's name overwrites any text set directly.
        serviceModeStr.addSource(serviceMode, type -> getServiceModeStr().setValue(type.getName()));
        payTypeStr.addSource(payType, type -> getPayTypeStr().setValue(type.getName()));
    }

    public void fillInfo(final SWBWayBillInfo wayBillInfo) {
        if (wayBillInfo != null) {
            // Text is set before the Types, so while the mediators are observed the Type names set
            // just below replace these strings.
            serviceModeStr.setValue(wayBillInfo.getServiceModeStr());
            payTypeStr.setValue(wayBillInfo.getPayTypeStr());

            serviceMode.setValue(wayBillInfo.getServiceMode());
            payType.setValue(wayBillInfo.getPayType());

            txtCarriage.setValue(wayBillInfo.getFreightFeesD());
            txtAgencyFund.setValue(wayBillInfo.getCollectFeesD());

            txtPlateNumber.setValue(wayBillInfo.getPlateNumber());
        }
    }

    public void loadConfig() {
        repository.loadConfig();
    }

    public void selectServiceMode(@NonNull Type serviceMode) {
        this.serviceMode.setValue(serviceMode);
    }

    public void submit() {
        // The first empty text field goes to setProgress and stops the submit; nothing is posted
        // in that case.
        if (TextUtils.isEmpty(serviceModeStr.getValue())) {
            setProgress(R.string.please_choose_service_mode_first);
        } else if (TextUtils.isEmpty(payTypeStr.getValue())) {
            setProgress(R.string.please_choose_pay_type_first);
        } else if (TextUtils.isEmpty(txtCarriage.getValue())) {
            setProgress(R.string.please_input_carriage);
        } else if (TextUtils.isEmpty(txtAgencyFund.getValue())) {
            setProgress(R.string.plz_input_agency_fund);
        } else if (TextUtils.isEmpty(txtPlateNumber.getValue())) {
            setProgress(R.string.plz_input_plate_number);
        } else {
            // Validation looked only at the display strings, so these Types are whatever was last
            // selected or filled in.
            Type serviceMode = this.serviceMode.getValue();
            Type payType = this.payType.getValue();
            String freightFees = toMinorUnits(this.txtCarriage.getValue());
            String collectFees = toMinorUnits(this.txtAgencyFund.getValue());
            String plateNumber = this.txtPlateNumber.getValue();
            LiveEventBus.get("bill_swb")
                    .post(new SWBWayBillInfo(serviceMode, payType, freightFees, collectFees, plateNumber));
            this.submitted.setValue(true);
        }
    }

    public void selectPayType(Type type) {
        this.payType.setValue(type);
    }

    /**
     * Scales a decimal amount by 100 with exact BigDecimal arithmetic and rounds ties away from
     * zero: " 12.345" gives 1234.5, then "1235"; "8" gives "800". toPlainString keeps the result
     * out of exponent form, and non-numeric text throws NumberFormatException.
     */
    private static String toMinorUnits(String amount) {
        return new BigDecimal(amount.trim()).movePointRight(2)
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public LiveData<Config> getConfig() {
        return config;
    }

    public LiveData<Boolean> getSubmitted() {
        return submitted;
    }

    public MutableLiveData<String> getCollectFees() {
        return txtAgencyFund;
    }

    public MutableLiveData<String> getFreightFees() {
        return txtCarriage;
    }

    public MediatorLiveData<String> getPayTypeStr() {
        return payTypeStr;
    }

    public MutableLiveData<String> getPlateNumber() {
        return txtPlateNumber;
    }

    public MediatorLiveData<String> getServiceModeStr() {
        return serviceModeStr;
    }
}
