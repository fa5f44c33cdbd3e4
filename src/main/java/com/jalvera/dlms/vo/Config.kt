/*
 * Groups the URL set with cargo, waybill, abnormal-problem and customer settings, which Gson fills
 * from the JSON keys named in each annotation.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

data class Config(

    val urls: UrlSet,
    @SerializedName("cargo")
    val cargoConfig: CargoConfig,
    @SerializedName("waybill")
    val orderConfig: OrderConfig,
    @SerializedName("abnormal_problem")
    val mibedexConfig: MibedexConfig,
    @SerializedName("customer")
    val customerConfig: CustomerConfig

)
