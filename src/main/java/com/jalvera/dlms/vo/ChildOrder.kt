/*
 * Holds a child order number with a mutable Long timestamp.
 */
package com.jalvera.dlms.vo

data class ChildOrder(
    var orderNo: String,
    var timestamp: Long
)
