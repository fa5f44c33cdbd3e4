package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

/**
 * 货物配置。
 */
data class CargoConfig(
        @SerializedName("types") val cargoTypes: List<Type>,
        @SerializedName("pack_types") val packTypes: List<Type>)
