/*
 * Holds one sale waybill as Gson-mapped, parcelable data, with its cargo lines nested as a list.
 * JSON and parcels fill the primary constructor directly. The secondary constructor instead builds
 * a waybill from separate address, shipper, consignee, cargo and info objects, putting defaults in
 * every field those objects do not supply. The computed properties turn stored numbers into
 * display text and do not change any stored value.
 */
package com.jalvera.dlms.vo

import kotlin.math.roundToInt
import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads only the primary-constructor properties, in declaration order.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SaleWayBill(
    @SerializedName("collect_fees") val collectFees: Int,
    @SerializedName("consignee_address_code") val consigneeAddressCode: String,
    @SerializedName("consignee_address_detail") val consigneeAddressDetail: String,
    @SerializedName("consignee_address_full") val consigneeAddressFull: String,
    @SerializedName("consignee_address_name") val consigneeAddressName: String,
    @SerializedName("consignee") val consignee: String,
    @SerializedName("consignee_phone") val consigneePhone: String,
    @SerializedName("freight_fees") val freightFees: Int,
    @SerializedName("from_site_name") val fromSiteName: String,
    @SerializedName("from_site_uuid") val fromSiteUuid: String,
    @SerializedName("license_plate_number") val licensePlateNumber: String,
    @SerializedName("pay_type") val payType: Int,
    @SerializedName("pay_type_name") val payTypeName: String,
    @SerializedName("sale_user_name") val saleUserName: String,
    @SerializedName("sale_user_phone") val saleUserPhone: String,
    @SerializedName("sale_user_uuid") val saleUserUuid: String,
    @SerializedName("sale_waybill_cargoes") val saleWaybillCargoes: List<SaleWaybillCargo>,
    @SerializedName("sale_waybill_uuid") val saleWaybillUuid: String,
    @SerializedName("service_mode") val serviceMode: Int,
    @SerializedName("service_mode_name") val serviceModeName: String,
    @SerializedName("shipper") val shipper: String,
    @SerializedName("shipper_customer_name") val shipperCustomerName: String,
    @SerializedName("shipper_phone") val shipperPhone: String,
    @SerializedName("start_site_name") val startSiteName: String,
    @SerializedName("start_site_uuid") val startSiteUuid: String,
    @SerializedName("waybill_uuid") val waybillUuid: String,
    @SerializedName("collect_fee_status") val collectFeeStatus: Int?,
    @SerializedName("collect_fee_status_name") val collectFeeStatusName: String?,
    @SerializedName("is_billed") val isBilled: Boolean?,
    @SerializedName("is_received") val isReceived: Boolean?,
    @SerializedName("can_update") val canUpdate: Boolean?
) : Parcelable {
    // Any null piece becomes 0 or "" in the matching field. Names, site fields and the full
    // address are always left empty, and the five status fields are always null. Fees are rounded
    // to the nearest whole number, so 12.5 becomes 13 and 12.4 becomes 12.
    constructor(
        s: String?,
        address: SWBAddress?,
        shipper: SWBShipper?,
        consignee: SWBConsignee?,
        cargo: SWBCargo?,
        info: SWBWayBillInfo?
    ) : this(
        info?.collectFees?.toDouble()?.roundToInt() ?: 0,
        address?.addressCode ?: "",
        address?.addressDetail ?: "",
        "",
        "",
        consignee?.consigneeName ?: "",
        consignee?.consigneePhone ?: "",
        info?.freightFees?.toDouble()?.roundToInt() ?: 0,
        "",
        "",
        info?.plateNumber ?: "",
        info?.payType?.code ?: 0,
        "",
        "",
        "",
        "",
        ArrayList<SaleWaybillCargo>().apply {
            // The list has at most one entry, and it is empty when cargo or its saleWaybillCargo
            // is null.
            cargo?.saleWaybillCargo?.let { add(it) }
        },
        s ?: "",
        info?.serviceMode?.code ?: 0,
        "",
        shipper?.shipper ?: "",
        shipper?.shipperCustomer ?: "",
        shipper?.shipperPhone ?: "",
        "",
        "",
        "",
        null,
        null,
        null,
        null,
        null
    )

    // This is a body property, so it is outside equals, hashCode, toString and copy, and it is not
    // carried through the parcel.
    var consigneeCity: String? = null//到货城市

    // The two fields are joined with two spaces, so empty fields still give "  ".
    val userInfo: String
        get() = "$shipper  $shipperPhone"


    // One cargo line. It is parceled as an element of saleWaybillCargoes.
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SaleWaybillCargo(
        @SerializedName("cargo_count") val cargoCount: Int,
        @SerializedName("cargo_name") val cargoName: String,
        @SerializedName("cargo_volume") val cargoVolume: Int,
        @SerializedName("cargo_weight") val cargoWeight: Int,
        @SerializedName("insurance_amount") val insuranceAmount: Int,
        @SerializedName("is_special_shape") val isSpecialShape: Boolean,
        @SerializedName("pack_type") val packType: Int,
        @SerializedName("pack_type_name") val packTypeName: String,
        @SerializedName("sale_waybill_uuid") val saleWaybillUuid: String
    ):Parcelable{

        /**
         * Volume is divided by 1000.0 for cubic metres, so 2500 shows as 2.5m³. Weight is shown
         * unchanged.
         */
        val cargoInfo: String
            get() = "$cargoName/ ${cargoCount}件/ ${cargoWeight}kg/ ${cargoVolume / 1000.0}m³"

        /**
         * The if-expression is the whole right operand of +. An insuranceAmount of 15000 gives "
         * 保¥150.0", while 0 or less appends "无价保" directly after packTypeName.
         */
        val cargoNameAndIns: String
            get() = "$cargoName  $packTypeName" + if (insuranceAmount > 0)"  保¥" + (insuranceAmount / 100.0) else "无价保"

        /**
         * Gives count, weight and volume (divided by 1000.0, as in cargoInfo), followed by the
         * special-shape label. Each part ends with two spaces except the label.
         */
        val cargoeDes: String
            get() = "$cargoCount" + "件  " +
                "$cargoWeight" + "kg  " +
                (cargoVolume / 1000.0) + "m³  "+
                (if (isSpecialShape) "异型" else "无异型")
    }
}
