/*
 * Image file result whose type, size and code are read by Gson from the snake_case JSON keys
 * file_type, file_size and file_code.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

data class ImageResult(
    val url: String,
    @SerializedName("file_type")
    val type: String,
    @SerializedName("file_size")
    val size: Int,
    @SerializedName("file_code")
    val code: String
)
