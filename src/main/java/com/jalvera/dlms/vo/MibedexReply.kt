package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 异常信息回复
 *
 * @param id 回复ID
 * @param mibedexId    异常信息ID
 * @param replyTime   回复时间
 * @param content    回复内容
 * @param stationUUID    操作的网点ID
 * @param stationName    操作的网点名字
 * @param userUUID       回复用户的Id
 * @param userName       回复用户的姓名
 */
data class MibedexReply(
    val id: Int,
    @SerializedName("abnormal_problem_id") val mibedexId: Int,
    @SerializedName("reply_time") val replyTime: Date,
    @SerializedName("reply_content") val content: String,
    @SerializedName("reply_site_uuid") val stationUUID: String,
    @SerializedName("reply_site_name") val stationName: String,
    @SerializedName("reply_user_uuid") val userUUID: String,
    @SerializedName("reply_user_name") val userName: String
) {
    /**
     * A new formatter is built on each read. It uses the device's default time zone, so the date
     * can differ from the server's.
     */
    val dateStr: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(replyTime)

    /**
     * HH is a 24-hour clock, so 14:05 stays "14:05".
     */
    val timeStr: String
        get() = SimpleDateFormat("HH:mm", Locale.CHINA).format(replyTime)

    /**
     * The station name and user name are joined by one space.
     */
    val replyUser: String
        get() = "$stationName $userName"
}
