/*
 * Error payload that can supply one displayable message.
 */
package com.jalvera.dlms.vo

data class Errors(val message: String?, val errors: HashMap<String, List<String>>?) {

    fun getMsg(): String {
        // Uses the first message of the first list in the map's iteration order. If the map is
        // null or empty, or that first list is empty, it falls back to message, then to the fixed
        // default text.
        errors?.takeIf { it.isNotEmpty() }?.values?.first().let {
            if (!it.isNullOrEmpty()) {
                return it.first()
            }
        }
        return message ?: "未知错误"
    }
}
