/*
 * Keeps a contact form's name, phone and customer as LiveData, pre-fills them from a shipper or
 * consignee, and on submit validates name and phone before posting a new record on the event-bus
 * channel chosen by isShipper. saveDone becomes true only after a post; a failed check reports a
 * message through setProgress instead.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalvera.dlms.vo.SWBConsignee;
import com.jalvera.dlms.vo.SWBShipper;
import com.jalvera.dlms_hg.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactViewModel extends PlainViewModel {
    public final MutableLiveData<String> customerName = new MutableLiveData<>();
    public final MutableLiveData<String> contactName = new MutableLiveData<>();
    public final MutableLiveData<String> contactPhone = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isShipper = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveDone = new MutableLiveData<>();

    public final void fillFromShipper(@Nullable SWBShipper shipper) {
        if (shipper != null) {
            contactName.setValue(shipper.getShipper());
            contactPhone.setValue(shipper.getShipperPhone());
            // A customer equal to the placeholder text leaves customerName unchanged, so the
            // placeholder never shows as input.
            if (!Intrinsics.areEqual(shipper.getShipperCustomer(), "客户名未录入")) {
                customerName.setValue(shipper.getShipperCustomer());
            }
        }
    }

    @SuppressWarnings("unused")
    public final MutableLiveData<String> getContactName() {
        return contactName;
    }

    public final MutableLiveData<String> getCustomerName() {
        return customerName;
    }

    public final MutableLiveData<String> getContactPhone() {
        return contactPhone;
    }

    /**
     * Returned as read-only LiveData so observers cannot change the completion flag.
     */
    public final LiveData<Boolean> getSaveDone() {
        return saveDone;
    }

    public final MutableLiveData<Boolean> getIsShipper() {
        return isShipper;
    }

    public final void submit() {
        // Name is checked before phone, so one call reports at most one message.
        if (TextUtils.isEmpty(contactName.getValue())) {
            setProgress(R.string.please_input_contacts_name_first);
        } else if (TextUtils.isEmpty(contactPhone.getValue())) {
            setProgress(R.string.please_input_contacts_phone_first);
        } else {
            //noinspection ConstantConditions
            if (isShipper.getValue()) {
                // isShipper must hold a value before submit, since it is unboxed. A null customer
                // is posted as the placeholder that fillFromShipper skips.
                LiveEventBus.get("customer_swb")
                        .post(new SWBShipper(customerName.getValue() == null ? "客户名未录入" : customerName.getValue(),
                                contactPhone.getValue(), contactName.getValue()));
            } else {
                LiveEventBus.get("consignee_swb")
                        .post(new SWBConsignee(contactName.getValue(), contactPhone.getValue()));
            }
            saveDone.setValue(true);
        }
    }

    /**
     * Leaves customerName untouched, unlike fillFromShipper.
     */
    public final void fillFromConsignee(@Nullable SWBConsignee consignee) {
        if (consignee != null) {
            contactName.setValue(consignee.getConsigneeName());
            contactPhone.setValue(consignee.getConsigneePhone());
        }
    }
}
