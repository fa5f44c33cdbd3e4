/*
 * Models a contact with an address, read by Gson from snake_case keys and made Parcelable so it
 * can be passed between Android components. The secondary constructor builds a contact from area
 * fields alone. writeToParcel and CREATOR must write and read the eleven fields in the same order.
 */
package com.jalvera.dlms.vo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contacts(

    val id: Long,
    @SerializedName("logistics_uuid")
    val logisticsUUID: String?,
    val name: String, val phone: String?,
    @SerializedName("address_code")
    val addressCode: String,
    @SerializedName("address_name")
    val addressName: String,
    @SerializedName("address_detail")
    val addressDetail: String,
    @SerializedName("address_full")
    val addressFull: String, @SerializedName("id_number")
    val idNumber: String?,
    val type: Int,
    @SerializedName("type_name")
    val typeName: String?

) : Parcelable {

    /**
     * Sets id and type to 0, the UUID and ID number to null and typeName to an empty string. It
     * joins areaName and areaDetail with no separator, so "A" and "12 Road" give "A12 Road".
     */
    constructor(
        name: String,
        phone: String?,
        areaCode: String,
        areaName: String,
        areaDetail: String
    ) : this(
        0,
        null,
        name,
        phone,
        areaCode,
        areaName,
        areaDetail,
        areaName + areaDetail,
        null,
        0,
        ""
    )


    /**
     * Joins name and phone with a space; a null phone prints as "null".
     */
    val desc: String
        get() = "$name $phone"


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(logisticsUUID)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(addressCode)
        parcel.writeString(addressName)
        parcel.writeString(addressDetail)
        parcel.writeString(addressFull)
        parcel.writeString(idNumber)
        parcel.writeInt(type)
        parcel.writeString(typeName)
    }


    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Contacts> {
        override fun createFromParcel(parcel: Parcel): Contacts {
            // The non-null assertions throw if name or any of the four address strings reads back
            // null.
            return Contacts(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }


        override fun newArray(size: Int): Array<Contacts?> {
            return arrayOfNulls(size)
        }
    }
}
