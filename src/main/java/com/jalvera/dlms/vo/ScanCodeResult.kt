/*
 * Pairs scanned text with its code type, which may be null.
 */
package com.jalvera.dlms.vo

data class ScanCodeResult(
    val scanCodeType: ScanCodeType?, val result: String
)
