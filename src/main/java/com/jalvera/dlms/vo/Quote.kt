/*
 * Holds a freight quote whose five fees arrive from JSON as integer cents, and shows each one in
 * yuan as a Double and as a string with at most two decimals (12345 becomes 123.45 and "123.45";
 * 1200 becomes "12"). As a Parcelable it writes the five ints in declaration order, and CREATOR
 * reads them back by position in that same order.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat

/**
 * 报价模型
 */
data class Quote(
    @SerializedName("total_fees") val totalFees: Int, // 总费用（分）
    @SerializedName("basic_fees") val basicFees: Int, // 基本运费（分）
    @SerializedName("delivery_fees") val deliveryFees: Int, // 配送运费（分）
    @SerializedName("handle_fees") val handleFees: Int, // 装卸费（分）
    @SerializedName("manage_fees") val manageFees: Int // 管理费（分）
):Parcelable {
    // 总费用（元）
    val totalFeeD:Double get() = totalFees/100.0
    // 总费用（元，字符串格式）
    val totalFeeStr:String get() = DecimalFormat("#.##").format(totalFeeD)
    // 基本运费（元）
    val basicFeeD:Double get() = basicFees/100.0
    // 基本运费（元，字符串格式）
    val basicFeeStr:String get() = DecimalFormat("#.##").format(basicFeeD)
    // 配送费（元）
    val deliveryFeeD:Double get() = deliveryFees/100.0
    // 配送费（元，字符串格式）
    val deliveryFeeStr:String get() = DecimalFormat("#.##").format(deliveryFeeD)
    // 装卸费（元）
    val handleFeeD:Double get() = handleFees/100.0
    // 装卸费（元，字符串格式）
    val handleFeeStr:String get() = DecimalFormat("#.##").format(handleFeeD)
    // 管理费（元）
    val manageFeeD:Double get() = manageFees/100.0
    // 管理费（元，字符串格式）
    val manageFeeStr:String get() = DecimalFormat("#.##").format(manageFeeD)

    /**
     * This order must match the constructor parameter order used in createFromParcel; swapping two
     * writes would silently swap those two fees.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalFees)
        dest.writeInt(basicFees)
        dest.writeInt(deliveryFees)
        dest.writeInt(handleFees)
        dest.writeInt(manageFees)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<Quote>{
        /**
         * A null parcel throws NullPointerException here; the five reads are positional and come
         * back in the order writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel?): Quote = source!!.run {
            return@run Quote(
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readInt()
            )
        }

        /**
         * Returns an all-null array for the framework to fill.
         */
        override fun newArray(size: Int): Array<Quote?> = arrayOfNulls(size)

    }
}
