/*
 * Holds the base addresses and page links returned by a config response, and derives the endpoint
 * URLs used for area config, area lists and images.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

data class UrlSet(val area: String,
                  val oss: String,
                  @SerializedName("index_ad_urls")
                  val adUrls: List<String>,
                  @SerializedName("use_help")
                  val useHelp: String?,
                  @SerializedName("user_feedback")
                  val userFeedback: String?,
                  @SerializedName("about_us")
                  val aboutUs: String,
                  @SerializedName("service_agreement")
                  val serviceProtocol: String?,
                  @SerializedName("privacy_policy")
                  val privacyPolicy: String?
) {
    /**
     * Joins paths by plain string concatenation, so area must not end with a slash or the URL gets
     * a double slash.
     */
    fun getAreaConfigHost() = "$area/api/v1/config"

    fun getAreasHost() = "$area/api/v1/areas"

    /**
     * Image requests use the oss base rather than area.
     */
    fun getImageHost() = "$oss/api/images"
}
