/*
 * Holds the shipper's customer name, phone and contact person; shipperStr joins the person and
 * phone with two spaces. The three constructors map a waybill, a contact or a customer, and put
 * the placeholder "客户名未录入" where no customer name is available.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 发货人信息
 */
data class SWBShipper (
    var shipperCustomer:String,
    var shipperPhone:String,
    var shipper:String
):Parcelable{
    // 发货人信息字符串
    val shipperStr:String get() = "$shipper  $shipperPhone"
    /**
     * Only an empty customer name gets the placeholder; any other value is copied as is.
     */
    constructor(bill: SaleWayBill) : this(
        if(bill.shipperCustomerName.isNotEmpty())"${bill.shipperCustomerName}" else "客户名未录入",
        bill.shipperPhone,
        bill.shipper)
    /**
     * A contact has no customer name, so this one always uses the placeholder.
     */
    constructor(data: Contacts) : this(
        "客户名未录入",
        data.phone ?: "",
        data.name)
    /**
     * Only a null customer name gets the placeholder; an empty one is kept.
     */
    constructor(data: Customer) : this(
        data.customerName ?: "客户名未录入",
        data.contactPhone ?: "",
        data.contactName ?: "")
    /**
     * The write order must match the argument order of the constructor call in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(shipperCustomer)
            it.writeString(shipperPhone)
            it.writeString(shipper)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<SWBShipper> {

        override fun createFromParcel(source: Parcel?): SWBShipper = source!!.run {
            return@run SWBShipper(
                readString()!!,
                readString()!!,
                readString()!!)
        }

        override fun newArray(size: Int): Array<SWBShipper?> = arrayOfNulls(size)


    }
}
