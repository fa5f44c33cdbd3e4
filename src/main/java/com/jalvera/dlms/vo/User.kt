/*
 * Holds a user record parsed by Gson, which maps snake_case JSON keys like user_uuid onto these
 * properties.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import java.util.Date

data class User(
    val name: String,
    val phone: String,
    @SerializedName("user_uuid")
    val UUID: String,
    @SerializedName("logistics_uuid")
    val logisticsUUID: String,
    @SerializedName("create_time")
    val createTime: Date
)
