package com.jalvera.dlms.vo.body

import com.google.gson.annotations.SerializedName

/**
 * 签收 (the body of DlmsApi.signOrder)
 */
data class SignInParams(/* 签收类型 */
                        @SerializedName("sign_type") val signType: Int,
                        /* 签收人 */
                        @SerializedName("sign_name") val signName: String,
                        /* 备注 */
                        val remark: String?,
                        /* 联系电话 */
                        @SerializedName("contact_phone") val contactNumber: String?,
                        /* 车牌号 */
                        @SerializedName("license_plate_number") val plateNumber: String?,
                        /* 照片 (file codes of the uploaded images) */
                        val pictures: List<String>?
)
