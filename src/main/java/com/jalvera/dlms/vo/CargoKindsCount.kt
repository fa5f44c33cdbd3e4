package com.jalvera.dlms.vo

/**
 * 货物种类数量范围
 * @property min 最小值
 * @property max 最大值
 */
data class CargoKindsCount(val min: Int, val max: Int)
