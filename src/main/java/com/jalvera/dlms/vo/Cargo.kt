/*
 * Cargo describes one cargo line of a waybill, storing the insurance amount in fen and the volume
 * in cubic decimetres as integers. The secondary constructor takes yuan and cubic metres and
 * rounds them into those units. The derived getters convert back and format the results. For
 * Parcelable, the eleven fields are written in declaration order and the private Parcel
 * constructor reads them back in that same order, so the two must always change together.
 */
package com.jalvera.dlms.vo

import kotlin.math.roundToInt
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

/**
 * 货物
 * @property waybillUUID 运单UUID
 * @property number 货物编号
 * @property name 货物名字
 * @property count 货物总件数
 * @property weight 货物总重量
 * @property volume 货物总体积，单位立方分米
 * @property protectPrice 投保费，单位分
 * @property type 货物类型码
 * @property typeName 货物类型名字
 * @property packType 包装类型码
 * @property packTypeName 包装类型名字
 */
data class Cargo(
    @SerializedName("waybill_uuid") val waybillUUID: String,
    @SerializedName("cargo_no") val number: String,
    @SerializedName("cargo_name") val name: String,
    @SerializedName("cargo_count") val count: Int,
    @SerializedName("cargo_weight") val weight: Int,
    @SerializedName("cargo_volume") val volume: Int,
    @SerializedName("insurance_amount") val protectPrice: Int,
    @SerializedName("cargo_type") val type: Int,
    @SerializedName("cargo_type_name") val typeName: String,
    @SerializedName("pack_type") val packType: Int,
    @SerializedName("pack_type_name") val packTypeName: String
) : Parcelable {
    /**
     * @param cargoType 货物类型
     * @param packType 包装类型
     * @param name 货物名字
     * @param protectPriceD 投保金额，单位元
     * @param count 货物总件数
     * @param weight 货物总重量
     * @param volumeStere 货物总体积，单位立方米
     */
    constructor(
        cargoType: Type,
        packType: Type,
        name: String,
        protectPriceD: Double,
        count: Int,
        weight: Int,
        volumeStere: Double
    ) : this(
        "", "",
        name,
        count,
        weight,
        (volumeStere * 1000).roundToInt(),
        (protectPriceD * 100).roundToInt(),
        cargoType.code, cargoType.name,
        packType.code, packType.name
    )

    /**
     * Converts fen back to yuan, so a protectPrice of 1250 gives 12.5.
     */
    val protectPriceD: Double
        get() = protectPrice.toDouble() / 100.0

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.5 prints as
     * "12.5" and 3.0 prints as "3".
     */
    val protectPriceStr: String
        get() = DecimalFormat("#.##").format(protectPriceD)

    /**
     * Converts cubic decimetres back to cubic metres, so a volume of 1500 gives 1.5.
     */
    val volumeStere: Double
        get() = volume.toDouble() / 1000.0

    val volumeStereStr: String
        get() = DecimalFormat("#.##").format(volumeStere)

    /**
     * Android looks up the Parcelable factory by the name CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Cargo> {
        override fun createFromParcel(parcel: Parcel): Cargo {
            return Cargo(parcel)
        }

        override fun newArray(size: Int): Array<Cargo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow writeToParcel's exact order, and each !! throws if a string slot comes
     * back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    /**
     * Reordering, adding or removing a write here without the same change in the Parcel
     * constructor misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(waybillUUID)
        parcel.writeString(number)
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeInt(weight)
        parcel.writeInt(volume)
        parcel.writeInt(protectPrice)
        parcel.writeInt(type)
        parcel.writeString(typeName)
        parcel.writeInt(packType)
        parcel.writeString(packTypeName)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
