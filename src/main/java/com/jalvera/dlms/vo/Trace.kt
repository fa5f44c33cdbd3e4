/*
 * Holds one log record tied to a waybill, read from JSON through Gson, whose SerializedName
 * annotations map the snake_case keys to these camelCase properties. Nullable properties are those
 * the record may lack, such as handover, vehicle, driver and endpoint details. The two helper
 * methods only format createTime for display and keep no state.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each start and to field group describes one end of a move: its UUID, type, name and contact
 * phone.
 */
data class Trace(
        val id: Long,
        @SerializedName("waybill_uuid")
        val waybillUUID: String,
        @SerializedName("receipt_no")
        val receiptNo: String?,
        @SerializedName("handover_uuid")
        val handoverUUID: String?,
        @SerializedName("handover_type")
        val handoverType: String?,
        @SerializedName("create_time")
        val createTime: Date,
        @SerializedName("license_plate_number")
        val licensePlateNumber: String?,
        @SerializedName("driver_name")
        val driverName: String?,
        @SerializedName("driver_phone")
        val driverPhone: String?,
        @SerializedName("start_uuid")
        val startUUID: String?,
        @SerializedName("start_type")
        val startType: String?,
        @SerializedName("start_name")
        val startName: String?,
        @SerializedName("start_contact_phone")
        val startContactPhone: String?,
        @SerializedName("to_uuid")
        val toUUID: String?,
        @SerializedName("to_type")
        val toType: String?,
        @SerializedName("to_name")
        val toName: String?,
        @SerializedName("to_contact_phone")
        val toContactPhone: String?,
        @SerializedName("log_type")
        val logType: Int,
        @SerializedName("log_type_name")
        val logTypeName: String,
        val type: Int,
        @SerializedName("type_name")
        val typeName: String,
        val title: String,
        val content: String
) {
    /**
     * A new formatter is built on every call because SimpleDateFormat is not thread-safe, so
     * sharing one could corrupt output; it formats in the default time zone.
     */
    fun getDate() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(createTime)

    /**
     * Uses a 24-hour clock, so a createTime of 9:05 in the evening becomes "21:05".
     */
    fun getTime() = SimpleDateFormat("HH:mm", Locale.CHINA).format(createTime)
}
