/*
 * Holds an after-sale waybill's service mode, pay type, freight and collection fees and plate
 * number, and passes them between Android components as a Parcelable. The secondary constructor
 * copies these values from a SaleWayBill. Fees are stored as strings, and the getters divide them
 * by 100. writeToParcel writes the two Type values and then three strings, and createFromParcel
 * must read them back in that exact order.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 售后件运单
 */
data class SWBWayBillInfo(var serviceMode: Type,
                          var payType: Type,
                          var freightFees: String,//运费
                          var collectFees: String,//代收货款
                          var plateNumber: String):Parcelable {
    /**
     * Each Type gets the bill's code and name with an empty third field, and the numeric fees
     * become strings.
     */
    constructor(bill: SaleWayBill) : this(
        Type(bill.serviceMode,bill.serviceModeName,""),
        Type(bill.payType,bill.payTypeName,""),
        bill.freightFees.toString(),
        bill.collectFees.toString(),
        bill.licensePlateNumber
    )

    fun getFreightFeesD():String{
        return (freightFees.toDouble() / 100).toString()
    }
    fun getPayTypeStr():String{
        return payType.name
    }
    fun getServiceModeStr():String{
        return serviceMode.name
    }
    fun getCollectFeesD():String{
        return (collectFees.toDouble() / 100).toString()
    }

    /**
     * The fields are written in a fixed order: serviceMode, then payType, then the three strings.
     * createFromParcel reads them in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        serviceMode.writeToParcel(parcel, 0)
        payType.writeToParcel(parcel, 0)

        parcel.writeString(freightFees)
        parcel.writeString(collectFees)
        parcel.writeString(plateNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SWBWayBillInfo> {
        override fun createFromParcel(parcel: Parcel): SWBWayBillInfo {
            val aa = Type.CREATOR.createFromParcel(parcel)
            val bb = Type.CREATOR.createFromParcel(parcel)

            return SWBWayBillInfo(
                aa,
                bb,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SWBWayBillInfo?> {
            return arrayOfNulls(size)
        }
    }
}
