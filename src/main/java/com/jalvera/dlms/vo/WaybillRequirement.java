/*
 * Holds a waybill's service mode, product type, delivery-notice flag, sign type, and receipt
 * number and count as an observable, parcelable value. The setters for the three Type fields and
 * the notice flag raise data-binding change notifications. getDesc and getReceiptDesc join the
 * fields into slash-separated display text. writeToParcel and the nested Creator must keep the
 * same field order, with each nullable field preceded by a presence int.
 */
package com.jalvera.dlms.vo;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WaybillRequirement extends androidx.databinding.BaseObservable implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this Creator, whose reads must mirror the
     * order used in writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new WaybillRequirement.Creator();
    public Boolean _deliveryNotice;
    public Type _productType;
    public Type _serviceMode;
    public Type _signType;
    public Integer receiptCount;
    public String receiptNo;

    public final Boolean getDeliveryNotice() {
        return this._deliveryNotice;
    }

    public final Type getProductType() {
        return this._productType;
    }

    public final Integer getReceiptCount() {
        return this.receiptCount;
    }

    public final String getReceiptNo() {
        return this.receiptNo;
    }

    public final Type getServiceMode() {
        return this._serviceMode;
    }

    public final Type getSignType() {
        return this._signType;
    }

    /**
     * Returns true when no count is set or the count is zero: null and 0 both give true, while 2
     * gives false.
     */
    public final boolean isReceiptUnrequire() {
        Number count = this.receiptCount;
        return count == null || count.intValue() == 0;
    }

    public final void setDeliveryNotice(Boolean deliveryNotice) {
        this._deliveryNotice = deliveryNotice;
        this.notifyPropertyChanged(16);
    }

    public final void setProductType(Type productType) {
        this._productType = productType;
        this.notifyPropertyChanged(17);
    }

    /**
     * Unlike the Type and notice setters, this setter calls no notifyPropertyChanged, and neither
     * does setReceiptNo.
     */
    public final void setReceiptCount(Integer receiptCount) {
        this.receiptCount = receiptCount;
    }

    public final void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public final void setServiceMode(Type serviceMode) {
        this._serviceMode = serviceMode;
        this.notifyPropertyChanged(9);
    }

    public final void setSignType(Type signType) {
        this._signType = signType;
        this.notifyPropertyChanged(11);
    }

    /**
     * Nothing is written as a file descriptor, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public final String getDeliveryNoticeStr() {
        CharSequence text;
        // areEqual treats a null notice as not true, so only a true notice adds the label, which
        // carries its own trailing slash.
        if (Intrinsics.areEqual(this.getDeliveryNotice(), true)) {
            text = "等通知发货/";
        } else {
            text = "";
        }

        return (String) text;
    }

    /**
     * Joins the service mode, product type, notice label and sign type, and a null Type or null
     * name becomes empty text. For example, a mode named A, no product type, notice true and a
     * sign type named B give "A//", then the notice label, then "B".
     */
    public final String getDesc() {
        StringBuilder builder = new StringBuilder();
        Type serviceMode = this.getServiceMode();
        String serviceModeName;
        if (serviceMode != null) {
            serviceModeName = serviceMode.getName();
        } else {
            serviceModeName = null;
        }

        if (serviceModeName == null) {
            serviceModeName = "";
        }

        builder = builder.append(serviceModeName).append('/');
        Type productType = this.getProductType();
        String productTypeName;
        if (productType != null) {
            productTypeName = productType.getName();
        } else {
            productTypeName = null;
        }

        builder = builder.append(productTypeName != null ? productTypeName : "").append('/').append(this.getDeliveryNoticeStr());
        Type signType = this.getSignType();
        String signTypeName;
        if (signType != null) {
            signTypeName = signType.getName();
        } else {
            signTypeName = null;
        }

        String signTypeText = signTypeName;
        if (signTypeName == null) {
            signTypeText = "";
        }

        return builder.append(signTypeText).toString();
    }

    /**
     * Builds the receipt number, a slash, the count and a unit suffix. A null number prints as
     * empty and a null count prints as 0, so number X with count 3 yields "X/3" followed by the
     * suffix.
     */
    public final String getReceiptDesc() {
        StringBuilder builder = new StringBuilder();
        String no = this.receiptNo;
        if (no == null) {
            no = "";
        }

        builder = builder.append(no).append('/');
        Integer count = this.receiptCount;
        int countValue;
        if (count != null) {
            countValue = count.intValue();
        } else {
            countValue = 0;
        }

        return builder.append(countValue).append("份").toString();
    }

    /**
     * Each nullable field is written as a presence int, which is 1 followed by the value or 0
     * alone. The order is service mode, product type, notice, sign type, then receiptNo, then
     * count.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            Type type = this._serviceMode;
            if (type != null) {
                parcel.writeInt(1);
                // Type writes its own fields inline here, so Type.CREATOR must consume exactly
                // those values when reading back.
                type.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }

            type = this._productType;
            if (type != null) {
                parcel.writeInt(1);
                type.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }

            Boolean deliveryNotice = this._deliveryNotice;
            if (deliveryNotice != null) {
                parcel.writeInt(1);
                boolean notice = deliveryNotice.booleanValue();
                int value;
                if (notice) {
                    value = 1;
                } else {
                    value = 0;
                }

                // After the presence flag, the notice itself is stored as 1 for true or 0 for
                // false.
                parcel.writeInt(value);
            } else {
                parcel.writeInt(0);
            }

            type = this._signType;
            if (type != null) {
                parcel.writeInt(1);
                type.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }

            // Parcel.writeString accepts null, so receiptNo is written without a presence flag.
            parcel.writeString(this.receiptNo);
            Integer count = this.receiptCount;
            if (count != null) {
                parcel.writeInt(1);
                parcel.writeInt(count);
            } else {
                parcel.writeInt(0);
            }

        } else {
            // Kotlin's parameter check throws here because the parcel is null, so nothing is
            // written.
            Intrinsics.checkNotNullParameter(null, "parcel");
        }
    }

    /**
     * Stores every argument as given, and any of them may be null.
     */
    public WaybillRequirement(Type serviceMode, Type productType, Boolean deliveryNotice, Type signType, String receiptNo, Integer receiptCount) {
        this._serviceMode = serviceMode;
        this._productType = productType;
        this._deliveryNotice = deliveryNotice;
        this._signType = signType;
        this.receiptNo = receiptNo;
        this.receiptCount = receiptCount;
    }

    // Each set bit in mask replaces the matching argument with null.
    public WaybillRequirement(Type serviceMode, Type productType, Boolean deliveryNotice, Type signType, String receiptNo, Integer receiptCount, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : serviceMode,
                (mask & 2) != 0 ? null : productType,
                (mask & 4) != 0 ? null : deliveryNotice,
                (mask & 8) != 0 ? null : signType,
                (mask & 16) != 0 ? null : receiptNo,
                (mask & 32) != 0 ? null : receiptCount);
    }

    public WaybillRequirement() {
        // 63 sets all six mask bits (1+2+4+8+16+32), so every field starts out null.
        this((Type)null, (Type)null, (Boolean)null, (Type)null, (String)null, (Integer)null, 63, (DefaultConstructorMarker)null);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // Java evaluates these arguments left to right, so the reads follow
                // writeToParcel's order. A presence int of 0 yields null and skips reading a
                // value.
                return new WaybillRequirement((Type)(in.readInt() != 0 ? (Type)Type.CREATOR.createFromParcel(in) : null), (Type)(in.readInt() != 0 ? (Type)Type.CREATOR.createFromParcel(in) : null), (Boolean)(in.readInt() != 0 ? in.readInt() != 0 : null), (Type)(in.readInt() != 0 ? (Type)Type.CREATOR.createFromParcel(in) : null), in.readString(), (Integer)(in.readInt() != 0 ? in.readInt() : null));
            } else {
                Intrinsics.checkNotNullParameter(null, "in");
                // The check above throws, so this statement only completes the method's return
                // path.
                throw null;
            }
        }

        /**
         * Array factory that Parcelable.Creator requires for reading typed arrays.
         */
        public final Object[] newArray(int size) {
            return new WaybillRequirement[size];
        }
    }
}
