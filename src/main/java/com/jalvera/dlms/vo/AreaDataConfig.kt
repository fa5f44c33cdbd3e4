package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * 区域数据配置
 * @property updateTime 区域数据最后更新时间
 */
data class AreaDataConfig(@SerializedName("update_time") val updateTime: Date)
