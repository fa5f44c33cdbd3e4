/*
 * Carries a shipping address as full text, detail and code, and is passed between components as a
 * Parcelable of three strings written and read in the same order.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable

/**
 *  收发货地址
 */
data class  SWBAddress (
    var address:String,
    var addressDetail:String,
    var addressCode:String
):Parcelable {
    /**
     * Copies only the consignee side of the waybill, so it describes the receiving address.
     */
    constructor(bill: SaleWayBill) : this(
        bill.consigneeAddressFull,
        bill.consigneeAddressDetail,
        bill.consigneeAddressCode
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(address)
            it.writeString(addressDetail)
            it.writeString(addressCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<SWBAddress> {
        /**
         * All three fields are non-null Strings, so each written value reads back non-null; a null
         * parcel throws.
         */
        override fun createFromParcel(source: Parcel?): SWBAddress = source!!.run {
            return@run SWBAddress(
                readString()!!,
                readString()!!,
                readString()!!)
        }

        override fun newArray(size: Int): Array<SWBAddress?> = arrayOfNulls(size)

    }
}
