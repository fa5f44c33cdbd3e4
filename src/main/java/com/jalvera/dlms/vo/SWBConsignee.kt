/*
 * Holds a consignee's name and phone, built from a waybill, a contact or a customer, and parcelled
 * as two strings in a fixed order.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 收货人信息
 */
data class SWBConsignee(
    var consigneeName:String,
    var consigneePhone:String
):Parcelable {
    constructor(bill: SaleWayBill) : this(bill.consignee,bill.consigneePhone)
    /**
     * A null contact phone becomes an empty string, so the non-null fields and the non-null reads
     * in createFromParcel stay valid.
     */
    constructor(data: Contacts) : this(data.name, data.phone?:"")
    /**
     * Both the customer's contact name and phone fall back to empty strings when null.
     */
    constructor(data: Customer) : this(data.contactName?:"", data.contactPhone?:"")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(consigneeName)
            it.writeString(consigneePhone)
        }
    }

    override fun describeContents(): Int =0

    companion object CREATOR:Parcelable.Creator<SWBConsignee>{
        override fun createFromParcel(source: Parcel?) = source!!.run{
            return@run SWBConsignee(readString()!!, readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<SWBConsignee?>(size)

    }

}
