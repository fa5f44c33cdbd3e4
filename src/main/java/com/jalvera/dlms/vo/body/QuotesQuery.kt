/*
 * Builds the request body for a quote query, either from raw field values or, through the
 * secondary constructor, from the current and transfer stations, destination code, cargo list,
 * transport requirement, fee and send time. That constructor takes the origin address code from
 * the current station, maps enum-like values to their codes and passes the cargo totals to
 * QuotesQueryVariable.
 */
package com.jalvera.dlms.vo.body

import com.jalvera.dlms.vo.Cargo
import com.jalvera.dlms.vo.Station
import com.jalvera.dlms.vo.Type
import com.jalvera.dlms.vo.WaybillFee
import com.jalvera.dlms.vo.WaybillRequirement
import java.util.Date

/**
 * 请求报价信息body
 */
data class QuotesQuery(val type: Int/* 固定值 */,
                       val product_type: Int/* 运输方式 */,
                       val service_mode: Int/* 配送方式 */,
                       val site_uuid: String/* 中转ID */,
                       val from_address_code: String/* 始发地地址码 */,
                       val to_address_code: String/* 目的地地址码 */,
                       val time: Date/* 时间 */,
                       val pay_type: Int/* 支付方式 */,
                       val variables: QuotesQueryVariable) {
    /**
     * On this path type is always 10. A null product type, service mode or pay type becomes 0.
     * site_uuid comes from the parent station, not the current one.
     */
    constructor(currentStation: Station,/* 当前站点 */
                parentStation: Station,/* 中转站点 */
                addressCode: String, /* 目的地地址码 */
                cargoes: List<Cargo> /* 货物信息 */,
                requirement: WaybillRequirement /* 运输要求 */,
                fee: WaybillFee /* 费用信息 */,
                sendTime: Date /* 送货时间 */)
            : this(type = 10,
            product_type = requirement.productType?.code ?: 0,
            service_mode = requirement.serviceMode?.code ?: 0,
            site_uuid = parentStation.UUID,
            from_address_code = currentStation.addressCode,
            to_address_code = addressCode,
            time = sendTime,
            pay_type = fee.payType?.code ?: 0,
            variables = QuotesQueryVariable(cargoes, fee, requirement))
}
