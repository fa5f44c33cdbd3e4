/*
 * Holds a waybill's optional pay type and nine optional fee amounts, observable for data binding
 * and transferable through an Android Parcel. getTotal treats missing fees as zero when it sums
 * them, and getTotalStr and getDesc format that sum for display. The Parcel constructor and
 * writeToParcel share one layout: for each field in declaration order, an int flag of 1 followed
 * by the value, or a lone 0 for null. The Int properties give each fee scaled by 100 and rounded,
 * with null giving 0.
 */
package com.jalvera.dlms.vo

import kotlin.math.roundToInt
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import java.text.DecimalFormat

/**
 * 运单费用
 */
data class WaybillFee(
        private var _payType: Type? = null,
        var carriage: Double? = null,//运费
        var unloadFee: Double? = null, //卸货费
        var infoFee: Double? = null, //信息费
        var upstairsFee: Double? = null, //上楼费
        var insuranceFee: Double? = null, //保险费
        var deliveryFee: Double? = null,//接送费
        var takeCargoFee: Double? = null,//提采费
        var receiptFee: Double? = null,//回执单
        var otherFee: Double? = null//其他费用
) : BaseObservable(), Parcelable {
    /**
     * Public view of _payType; the setter stores the value before notifying, so bound views read
     * the new type.
     */
    var payType
        get() = _payType
        set(value) {
            _payType = value
            // data-binding id of payType
            notifyPropertyChanged(7)
        }

    /**
     * Null fees add 0.0, so an instance with only carriage 100.0 and otherFee 5.5 totals 105.5,
     * and an all-null instance totals 0.0.
     */
    fun getTotal(): Double {
        return (carriage ?: 0.0) + (unloadFee ?: 0.0) + (infoFee ?: 0.0) + (upstairsFee ?: 0.0) + (insuranceFee ?: 0.0) + (deliveryFee
                ?: 0.0) + (takeCargoFee ?: 0.0) + (receiptFee ?: 0.0) + (otherFee ?: 0.0)
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, and each readInt flag decides
     * whether a value follows or the field stays null. Adding or reordering a field means changing
     * both sides together.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Type.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field writes exactly one flag, because the let block runs only for non-null values and
     * the following if runs only for null ones. The pay type writes its own data right after its 1
     * flag, and Type.CREATOR must consume that data when reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        _payType?.let {
            parcel.writeInt(1)
            _payType!!.writeToParcel(parcel, 0)
        }
        if (_payType == null) {
            parcel.writeInt(0)
        }
        carriage?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (carriage == null) {
            parcel.writeInt(0)
        }
        unloadFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (unloadFee == null) {
            parcel.writeInt(0)
        }
        infoFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (infoFee == null) {
            parcel.writeInt(0)
        }
        upstairsFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (upstairsFee == null) {
            parcel.writeInt(0)
        }
        insuranceFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (insuranceFee == null) {
            parcel.writeInt(0)
        }
        deliveryFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (deliveryFee == null) {
            parcel.writeInt(0)
        }
        takeCargoFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (takeCargoFee == null) {
            parcel.writeInt(0)
        }
        receiptFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (receiptFee == null) {
            parcel.writeInt(0)
        }
        otherFee?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (otherFee == null) {
            parcel.writeInt(0)
        }
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 105.5 gives "105.5" and 100.0
     * gives "100".
     */
    fun getTotalStr(): String {
        return DecimalFormat("#.##").format(this.getTotal())
    }

    /**
     * Yields, for example, "¥105.5/" followed by the pay type's name; with no pay type the text
     * ends at the slash.
     */
    fun getDesc(): String {
        return "¥" + getTotalStr() + "/" + (payType?.name ?: "")
    }

    /**
     * Scales to hundredths and rounds to the nearest value, so 3.456 becomes 346 and a null fee
     * becomes 0; each Int property below uses the same rule.
     */
    val carriageInt: Int get() = if (carriage != null) (carriage!! * 100).roundToInt() else 0
    val unloadFeeInt: Int get() = if (unloadFee != null) (unloadFee!! * 100).roundToInt() else 0
    val infoFeeInt: Int get() = if (infoFee != null) (infoFee!! * 100).roundToInt() else 0
    val upstairsFeeInt: Int get() = if (upstairsFee != null) (upstairsFee!! * 100).roundToInt() else 0
    val insuranceFeeInt: Int get() = if (insuranceFee != null) (insuranceFee!! * 100).roundToInt() else 0
    val deliveryFeeInt: Int get() = if (deliveryFee != null) (deliveryFee!! * 100).roundToInt() else 0
    val takeCargoFeeInt: Int get() = if (takeCargoFee != null) (takeCargoFee!! * 100).roundToInt() else 0
    val receiptFeeInt: Int get() = if (receiptFee != null) (receiptFee!! * 100).roundToInt() else 0
    val otherFeeInt: Int get() = if (otherFee != null) (otherFee!! * 100).roundToInt() else 0

    /**
     * Factory Android uses to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<WaybillFee> {
        override fun createFromParcel(parcel: Parcel): WaybillFee {
            return WaybillFee(parcel)
        }

        override fun newArray(size: Int): Array<WaybillFee?> {
            return arrayOfNulls(size)
        }
    }
}
