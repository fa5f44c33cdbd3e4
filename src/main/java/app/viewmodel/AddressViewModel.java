/*
 * Holds the address form: an area text with its code from selectArea, plus a detail line the view
 * writes through addressDetail. fillAddress seeds all three from an earlier SWBAddress. submit
 * checks the area, then the detail. It then posts the trio as one SWBAddress on the "address_swb"
 * LiveEventBus key and sets saved to true.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalvera.dlms.vo.Area;
import com.jalvera.dlms.vo.SWBAddress;
import com.jalvera.dlms_hg.R;

public class AddressViewModel extends PlainViewModel {

    public final MutableLiveData<String> address = new MutableLiveData<>();
    public final MutableLiveData<String> addressDetail = new MutableLiveData<>();
    /**
     * Plain field, not observed; it is null until fillAddress or selectArea runs, and submit posts
     * whatever it holds at that moment.
     */
    public String code;
    public final MutableLiveData<Boolean> saved = new MutableLiveData<>();

    public MutableLiveData<String> getAddress() {
        return address;
    }

    public MutableLiveData<String> getAddressDetail() {
        return addressDetail;
    }

    public void fillAddress(final SWBAddress address) {
        // A null address leaves every field unchanged.
        if (address != null) {
            this.address.setValue(address.getAddress());
            this.addressDetail.setValue(address.getAddressDetail());
            this.code = address.getAddressCode();
        }
    }

    public void selectArea(final @NonNull Area area, final @NonNull String address) {
        this.address.setValue(address);
        this.code = area.getCode();
    }

    public void submit() {
        // Only the first empty field is reported through setProgress, and in that case nothing is
        // posted.
        if (TextUtils.isEmpty(address.getValue())) {
            setProgress(R.string.please_choose_area_first);
        } else if (TextUtils.isEmpty(addressDetail.getValue())) {
            setProgress(R.string.please_input_detail_address_first);
        } else {
            LiveEventBus.get("address_swb")
                    .post(new SWBAddress(address.getValue(), addressDetail.getValue(), code));
            saved.setValue(true);
        }
    }

    public LiveData<Boolean> getSaved() {
        return saved;
    }
}
