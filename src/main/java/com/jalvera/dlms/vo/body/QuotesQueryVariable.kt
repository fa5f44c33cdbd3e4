/*
 * Holds the numeric variables of a quote request. The secondary constructor starts from the
 * all-zero defaults. It then sums piece count, weight, volume and protect price over the cargo
 * list and takes freight and receipt count from the fee and requirement.
 */
package com.jalvera.dlms.vo.body

import com.jalvera.dlms.vo.Cargo
import com.jalvera.dlms.vo.WaybillFee
import com.jalvera.dlms.vo.WaybillRequirement

/**
 * 报价 variables body
 */
data class QuotesQueryVariable(var piece: Int = 0,/* 件数 */
                               var weight: Int = 0, /* 重量 */
                               var volume: Int = 0, /* 体积 */
                               var chargeable_weight: Int = 0, /* 计费重量 */
                               var declared_value: Int = 0, /* 声明价值 */
                               var freight: Int = 0, /* 运费 */
                               var collect_fee: Int = 0 , /* 代收货款 */
                               var receipt_count: Int = 0 /* 回单数量 */) {
    /**
     * cargoes must not be empty, because each total uses reduce, which throws on an empty list.
     * chargeable_weight stays at 0 here.
     */
    constructor(cargoes: List<Cargo>, fee: WaybillFee, requirement: WaybillRequirement)
            : this() {
        piece = getTotalCount(cargoes)
        weight = getTotalWeight(cargoes)
        volume = getTotalVolume(cargoes)
        declared_value = getTotalProtectPrice(cargoes)
        freight = fee.carriageInt
        collect_fee = 0
        // A null receipt count becomes 0.
        receipt_count = requirement.receiptCount ?: 0
    }

    /**
     * Adds the mapped values pairwise with reduce. For example, counts 2 and 3 give 5.
     */
    private fun getTotalCount(list: List<Cargo>) = list.map { it.count }.reduce { acc, i -> acc + i }
    private fun getTotalProtectPrice(list: List<Cargo>) = list.map { it.protectPrice }.reduce { acc, i -> acc + i }
    private fun getTotalVolume(list: List<Cargo>) = list.map { it.volume }.reduce { acc, i -> acc + i }
    private fun getTotalWeight(list: List<Cargo>) = list.map { it.weight }.reduce { acc, i -> acc + i }
}
