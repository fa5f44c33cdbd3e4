/*
 * Lists customer types and pay types, with payTypes mapped to the JSON key pay_types.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

data class CustomerConfig(
    val types: List<Type>,
    @SerializedName("pay_types")
    val payTypes: List<Type>
)
