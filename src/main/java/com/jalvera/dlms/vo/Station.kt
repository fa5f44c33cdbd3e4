/*
 * Station holds one logistics site record. Gson builds it from JSON using the SerializedName keys,
 * and "name" also accepts "site_name". Parcelable lets it pass between Android components.
 * writeToParcel writes sixteen values in constructor order, and Creator.createFromParcel reads
 * them back in that same order, so both lists must change together.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Station(
    /** 物流商编号 */
    @SerializedName("logistics_uuid")
    val logisticsUUID: String,

    /** 物流商名称 */
    @SerializedName("logistics_name")
    val logisticsName: String,

    /** 站点编号 */
    @SerializedName("site_uuid")
    val UUID: String,

    /** 站点名称 */
    @SerializedName("name", alternate = ["site_name"])
    val name: String,

    /** 站点分类标识符 */
    @SerializedName("type_code")
    val typeCode: String,

    /** 站点分类名称 */
    @SerializedName("type_name")
    val typeName: String,

    /** 站点联系人 */
    @SerializedName("contact_name")
    val contactName: String,

    /** 站点联系电话 */
    @SerializedName("contact_phone")
    val contactPhone: String,

    /** 站点地址标识符 */
    @SerializedName("address_code")
    val addressCode: String,

    /** 站点地址中文名称 */
    @SerializedName("address_name")
    val addressName: String,

    /** 站点详细地址 */
    @SerializedName("address_detail")
    val addressDetail: String,

    /** 站点全地址 */
    @SerializedName("address_full")
    val addressFull: String,

    /** 站点创建时间 */
    @SerializedName("create_time")
    val createTime: Date,

    /** 当前站点运行状态 */
    @SerializedName("is_open")
    val isOpen: Boolean,

    /** 能否派送 */
    @SerializedName("can_delivery")
    val canDelivery: Boolean,

    /** 能否调度 */
    @SerializedName("can_dispatch")
    val canDispatch: Boolean

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(logisticsUUID)
            writeString(logisticsName)
            writeString(UUID)
            writeString(name)
            writeString(typeCode)
            writeString(typeName)
            writeString(contactName)
            writeString(contactPhone)
            writeString(addressCode)
            writeString(addressName)
            writeString(addressDetail)
            writeString(addressFull)
            // The Date goes in through Java serialization, and the reader casts it back to Date.
            writeSerializable(createTime)
            // Each Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isOpen) 1 else 0)
            writeInt(if (canDelivery) 1 else 0)
            writeInt(if (canDispatch) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Station> {
        /**
         * Every readString is asserted non-null because the constructor takes non-null Strings. If
         * the parcel holds a null string, reading throws a NullPointerException.
         */
        override fun createFromParcel(parcelIn: Parcel): Station = Station(
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readString()!!,
            parcelIn.readSerializable() as Date,
            parcelIn.readInt() != 0,
            parcelIn.readInt() != 0,
            parcelIn.readInt() != 0
        )

        /**
         * The framework fills the returned slots, which start as null.
         */
        override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Station> = Creator()
    }
}
