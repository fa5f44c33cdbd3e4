/*
 * Wraps one waybill cargo entry and derives display strings from it: volume is divided by 1000 and
 * the insured amount goes from cents to yuan, both through Double.toString (150000 gives "150.0"
 * and "1500.0"). Parcelling is handed entirely to the wrapped cargo.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 货物
 */
data class SWBCargo(
    var saleWaybillCargo: SaleWayBill.SaleWaybillCargo // 货物数据
):Parcelable {
    // 货物信息
    val cargoInfo:String get() = saleWaybillCargo.cargoNameAndIns
    // 体积
    val volume:String get() = (saleWaybillCargo.cargoVolume/1000.0).toString()
    // 保价（元）
    val protectPrice:String get() = (saleWaybillCargo.insuranceAmount/100.0).toString()
    // 货物描述
    val cargoDes:String get() = saleWaybillCargo.cargoeDes

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            saleWaybillCargo.writeToParcel(it,0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<SWBCargo> {
        /**
         * Looks up the cargo's public static CREATOR by reflection and lets it read the same
         * parcel, so it must consume exactly what the cargo's writeToParcel wrote.
         */
        override fun createFromParcel(source: Parcel?): SWBCargo = source!!.run {
            return@run SWBCargo(
               @Suppress("UNCHECKED_CAST") (SaleWayBill.SaleWaybillCargo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<SaleWayBill.SaleWaybillCargo>).createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<SWBCargo?> = arrayOfNulls(size)

    }
}
