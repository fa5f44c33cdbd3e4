/*
 * Bundles a cargo with its list index and an optional edit type.
 */
package com.jalvera.dlms.vo

data class CargoResult(
    val type: CargoEditType?,
    val index: Int,
    val cargo: Cargo
)
