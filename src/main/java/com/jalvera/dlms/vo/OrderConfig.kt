/*
 * Groups option lists that Gson fills from snake_case JSON keys. Each list holds Type entries, and
 * cargo kinds count is a single object.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

/**
 * The lists are MutableList, so a holder can change the loaded options in place.
 */
data class OrderConfig(
    @SerializedName("product_types")
    val productTypes: MutableList<Type>,
    @SerializedName("service_modes")
    val serviceModes: MutableList<Type>,
    @SerializedName("sign_requirements")
    val signRequirements: MutableList<Type>,
    @SerializedName("pay_types")
    val payTypes: MutableList<Type>,
    @SerializedName("pay_remarks")
    val payRemarks: MutableList<Type>,
    @SerializedName("sign_types")
    val signTypes: MutableList<Type>,
    @SerializedName("cargo_kinds_count")
    val cargoKindsCount: CargoKindsCount
)
