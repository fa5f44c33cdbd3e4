/*
 * Wraps the configured types and lists their names in order.
 */
package com.jalvera.dlms.vo

data class MibedexConfig(

        val types: List<Type>

) {

    fun getMibedexTypeNames(): List<String> {
        return types.map { it.name }
    }
}
