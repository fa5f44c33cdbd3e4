/*
 * Pairs a WaybillRequirement with an optional WaybillRequirementType.
 */
package com.jalvera.dlms.vo

data class WaybillRequirementResult(val waybillRequirementType: WaybillRequirementType?, val waybillRequirement: WaybillRequirement)
