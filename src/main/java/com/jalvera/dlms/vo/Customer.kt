/*
 * Holds one customer record whose JSON keys are mapped by Gson's SerializedName, observed by
 * Android data binding and passed between components as a Parcelable. The underscore-prefixed
 * fields are raw storage. The public properties that wrap them notify bound views when set. The
 * address helpers keep addressFull in step with the address name and detail. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.jalvera.dlms.vo

import kotlin.math.roundToInt
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.databinding.BaseObservable

data class Customer(
    val id: Long?,
    @SerializedName("customer_uuid")
    val customerUUID: String?,
    @SerializedName("customer_name")
    var customerName: String?,
    @SerializedName("company_name")
    var companyName: String?,
    var type: Int?,
    @SerializedName("type_name")
    var _typeName: String?,
    @SerializedName("pay_type")
    var payTypeCode: Int?,
    @SerializedName("pay_type_name")
    var _payTypeName: String?,
    @SerializedName("contact_name")
    var contactName: String?,
    @SerializedName("contact_phone")
    var contactPhone: String?,
    @SerializedName("id_number")
    var idNumber: String?,
    var email: String?,
    var fax: String?,
    var remark: String?,
    @SerializedName("address_code")
    var addressCode: String?,
    @SerializedName("address_name")
    var _addressName: String?,
    @SerializedName("address_detail")
    var _addressDetail: String?,
    @SerializedName("address_full")
    var addressFull: String?,
    @SerializedName("premium_rate")
    var premiumRate: Int?,
    @SerializedName("is_open")
    val isOpen: Boolean
) : BaseObservable(), Parcelable {

    /**
     * Empty record: every field is null except premiumRate, which is 0, and isOpen, which is true.
     */
    constructor() : this(
        null, null, null,
        null, null, null, null, null,
        null, null, null, null, null, null,
        null, null, null, null, 0, true
    )

    /**
     * Fills the identity, contact and address fields. id, type, pay type and premiumRate stay
     * null, and isOpen is true.
     */
    constructor(
        UUID: String,
        customerName: String?,
        companyName: String?,
        contactName: String?,
        contactPhone: String?,
        addressCode: String?,
        addressName: String?,
        addressDetail: String?,
        addressFull: String?
    ) : this(
        null, UUID, customerName,
        companyName, null, null, null, null, contactName,
        contactPhone, null, null, null, null, addressCode,
        addressName, addressDetail, addressFull, null, true
    )

    /**
     * Kotlin string templates print a null part as the text "null".
     */
    val desc: String
        get() = "$contactName $contactPhone"

    /**
     * premiumRate holds the rate in hundredths. For example, a premiumRate of 125 reads here as
     * 1.25.
     */
    var insuranceRate: Double?
        get() = if (premiumRate == null) null else premiumRate!! / 100.0
        set(value) {
            // Rounds to the nearest hundredth, so 0.0125 gives 1.25, which is stored as 1 and read
            // back as 0.01. roundToInt throws on NaN.
            premiumRate = if (value == null) null else (value * 100.toDouble()).roundToInt()
        }

    // Setters below notify data binding with the bound property ids
    var typeName: String?
        get() = _typeName
        set(value) {
            _typeName = value
            // The value is assigned before the notification, so a bound view that re-reads the
            // property sees the new value.
            notifyPropertyChanged(4)
        }

    var payTypeName: String?
        get() = _payTypeName
        set(value) {
            _payTypeName = value
            notifyPropertyChanged(5)
        }

    var addressName: String?
        get() = _addressName
        set(value) {
            _addressName = value
            notifyPropertyChanged(12)
        }

    /**
     * There is no setter; changes go through setAddressDetail so that addressFull is recomputed.
     */
    val addressDetail: String?
        get() = _addressDetail

    /**
     * The name is set through the observable addressName setter, so views are notified. Only
     * area.code is read from the area.
     */
    fun setAddress(area: Area, name: String) {
        addressCode = area.code
        addressName = name
        // The name and detail are joined with no separator, so "A" and "B" give "AB". If there is
        // no detail, addressFull is the name alone.
        addressFull = if (_addressDetail == null) addressName else name + _addressDetail
    }

    /**
     * The code is stored silently. The name goes through the observable setter, so only the name
     * triggers a binding notification.
     */
    fun setCustomerType(customerType: Type) {
        this.type = customerType.code
        typeName = customerType.name
    }

    fun setPayType(payType: Type) {
        this.payTypeCode = payType.code
        payTypeName = payType.name
    }

    fun setAddressDetail(s: String?) {
        this._addressDetail = s
        // With no address name, addressFull keeps its old value even though the detail changed.
        if (_addressName != null) {
            // A null detail resets addressFull to the name alone.
            addressFull = (if (s == null) null else _addressName + s) ?: _addressName
        }
    }

    /**
     * Each nullable number is written as a flag (1 followed by the value, or 0 alone), and isOpen
     * is written as 1 or 0. The underscore fields are written directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(customerUUID)
        parcel.writeString(customerName)
        parcel.writeString(companyName)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_typeName)
        if (payTypeCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(payTypeCode!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(_payTypeName)
        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeString(idNumber)
        parcel.writeString(email)
        parcel.writeString(fax)
        parcel.writeString(remark)
        parcel.writeString(addressCode)
        parcel.writeString(_addressName)
        parcel.writeString(_addressDetail)
        parcel.writeString(addressFull)
        if (premiumRate != null) {
            parcel.writeInt(1)
            parcel.writeInt(premiumRate!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Customer> {

        override fun createFromParcel(parcel: Parcel): Customer {
            // Kotlin evaluates named arguments in the order they are written, which here matches
            // the write order. Each value is read only after a nonzero flag.
            return Customer(
                id = if (parcel.readInt() != 0) parcel.readLong() else null,
                customerUUID = parcel.readString(),
                customerName = parcel.readString(),
                companyName = parcel.readString(),
                type = if (parcel.readInt() != 0) parcel.readInt() else null,
                _typeName = parcel.readString(),
                payTypeCode = if (parcel.readInt() != 0) parcel.readInt() else null,
                _payTypeName = parcel.readString(),
                contactName = parcel.readString(),
                contactPhone = parcel.readString(),
                idNumber = parcel.readString(),
                email = parcel.readString(),
                fax = parcel.readString(),
                remark = parcel.readString(),
                addressCode = parcel.readString(),
                _addressName = parcel.readString(),
                _addressDetail = parcel.readString(),
                addressFull = parcel.readString(),
                premiumRate = if (parcel.readInt() != 0) parcel.readInt() else null,
                isOpen = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }

    }

}
