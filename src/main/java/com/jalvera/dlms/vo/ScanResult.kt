package com.jalvera.dlms.vo

//扫码后的结果
data class ScanResult(
    var orderNo: String,
    var amount: Int
)
