package com.jalvera.dlms.vo

/**
 * 区域
 * @property code       区域编码
 * @property name       区域名称
 * @property parentCode 父级区域编码
 * @property level      层级
 * @property isLast     是否是末级
 */
data class Area(
    val code: String,
    val name: String,
    val parentCode: String,
    val level: Int,
    val isLast: Boolean
) {
    /**
     * Throws NumberFormatException if levelStr is not an integer; isLast is true only when
     * isLastStr parses to 1.
     */
    constructor(
        code: String,
        name: String,
        parentCode: String,
        levelStr: String,
        isLastStr: String
    ) : this(code, name, parentCode, levelStr.toInt(), isLastStr.toInt() == 1)
}
