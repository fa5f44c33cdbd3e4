/*
 * Pairs an order, read from the JSON key waybill, with lists of handle stations and notice
 * stations.
 */
package com.jalvera.dlms.vo

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("waybill")
    val order: Order,
    @SerializedName("handle_sites")
    val handleStations: MutableList<Station>,
    @SerializedName("notice_sites")
    val noticeStations: MutableList<Station>
) {
    /**
     * Builds a new list with each handle station's name in list order. An empty station list gives
     * an empty result.
     */
    fun getHandleStationNames(): MutableList<String> {
        return arrayListOf<String>().apply {
            handleStations.forEach { add(it.name) }
        }
    }
}
