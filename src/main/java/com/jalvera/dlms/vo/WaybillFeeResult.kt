/*
 * Pairs a WaybillFee with an optional WaybillFeeType.
 */
package com.jalvera.dlms.vo

data class WaybillFeeResult(val waybillFeeType: WaybillFeeType?, val waybillFee: WaybillFee)
