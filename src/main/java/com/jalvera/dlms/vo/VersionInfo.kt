/*
 * Carries a version-check result parsed by Gson and derives a local apk file name from it.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("has_new_version")
    val hasNewVersion: Boolean,
    @SerializedName("is_force_upgrade")
    val isForceUpgrade: Boolean,
    @SerializedName("version_code")
    val versionCode: Int,
    @SerializedName("version_name")
    val versionName: String,
    @SerializedName("download_url")
    val downloadUrl: String?,
    val message: String
) {
    // 返回 apk 文件名称
    fun getApkName(): String {
        // A null url, or one not ending in .apk, falls back to a name such as dlms_1.2.apk.
        return if (downloadUrl != null && downloadUrl.endsWith(".apk")) {
            // Keeps the text after the last slash, so ".../b.apk" gives "b.apk", and with no slash
            // the whole url is kept.
            downloadUrl.substring(downloadUrl.lastIndexOf("/", downloadUrl.lastIndex) + 1, downloadUrl.length)
        } else {
            "dlms_${versionName}.apk"
        }
    }
}
