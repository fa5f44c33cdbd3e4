package com.jalvera.dlms.vo.body

import com.google.gson.annotations.SerializedName

/**
 * 记录异常
 */
data class RecordMibedex(/* 运单号 */
                              @SerializedName("waybill_uuid") val waybillId: String,
                           /* 处理站点 */
                              @SerializedName("handle_site_uuid") val handleStationId: String,
                           /* 异常描述 */
                              val describe: String,
                           /* 照片 */
                              val pictures: List<String>,
                           /* 件数 */
                              val count: Int,
                              val type: Int,
                           /* 通知站点 */
                              @SerializedName("notice_site_uuids") val noticeStationIds: List<String>?
                              )
