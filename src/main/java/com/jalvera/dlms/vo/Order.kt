/*
 * Holds one waybill as the server sends it and as the app sends it back, with money kept as
 * integer hundredths of a yuan and party data flattened into shipper and consignee fields. A
 * secondary constructor builds a new order from the customer, contact, fee and requirement objects
 * the app edits. Computed getters turn the flat fields back into those objects, into yuan amounts,
 * and into display strings. The order travels between Android components through a hand-written
 * Parcel layout: writeToParcel and Creator.createFromParcel must walk the same fields in the same
 * order.
 */
package com.jalvera.dlms.vo

import kotlin.math.roundToInt
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gson fills the primary constructor fields by the SerializedName keys. Every fee ending in Fees,
 * plus collectFees, is an integer in hundredths, so 1250 means 12.50 yuan. The nullable fees stay
 * null when the server omits them, and each has a Double view that is also null in that case.
 */
data class Order(
    @SerializedName("waybill_uuid") val UUID: String,
    @SerializedName("original_number") val originalNumber: String?,
    @SerializedName("receipt_no") val receiptNumber: String?,
    @SerializedName("receipt_count") val receiptCount: Int?,
    @SerializedName("send_time") val sendTime: Date,
    val shipper: String,
    @SerializedName("shipper_phone") val shipperPhone: String?,
    @SerializedName("shipper_customer_uuid") val shipperCustomerUUID: String?,
    @SerializedName("shipper_customer_name") val shipperCustomerName: String?,
    @SerializedName("shipper_company_name") val shipperCompanyName: String?,
    @SerializedName("shipper_address_code") val shipperAddressCode: String,
    @SerializedName("shipper_address_name") val shipperAddressName: String,
    @SerializedName("shipper_address_detail") val shipperAddressDetail: String,
    @SerializedName("shipper_address_full") val shipperAddressFull: String,
    val consignee: String,
    @SerializedName("consignee_phone") val consigneePhone: String,
    @SerializedName("consignee_customer_uuid") val consigneeCustomerUUID: String?,
    @SerializedName("consignee_customer_name") val consigneeCustomerName: String?,
    @SerializedName("consignee_company_name") val consigneeCompanyName: String?,
    @SerializedName("consignee_address_code") val consigneeAddressCode: String,
    @SerializedName("consignee_address_name") val consigneeAddressName: String,
    @SerializedName("consignee_address_detail") val consigneeAddressDetail: String,
    @SerializedName("consignee_address_full") val consigneeAddressFull: String,
    @SerializedName("product_type") val productType: Int,
    @SerializedName("product_type_name") val productTypeName: String,
    @SerializedName("service_mode") val serviceMode: Int,
    @SerializedName("service_mode_name") val serviceModeName: String,
    @SerializedName("waybill_status_name") val statusName: String,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("total_weight") val totalWeight: Int,
    @SerializedName("total_volume") val totalVolume: Int,
    @SerializedName("total_insurance") val totalInsurance: Int,
    @SerializedName("freight_fees") val freightFees: Int,
    @SerializedName("information_fees") val informationFees: Int?,
    @SerializedName("take_delivery_fees") val takeDeliveryFees: Int?,
    @SerializedName("unloading_fees") val unloadingFees: Int?,
    @SerializedName("go_upstairs_fees") val goUpstairsFees: Int?,
    @SerializedName("delivery_fees") val deliveryFees: Int?,
    @SerializedName("receipt_fees") val receiptFees: Int?,
    @SerializedName("insured_fees") val insuredFees: Int?,
    @SerializedName("other_fees") val otherFees: Int?,
    @SerializedName("total_fees") val totalFees: Int,
    @SerializedName("delivery_notice") val isDeliveryNotice: Boolean,
    val remark: String?,
    @SerializedName("sign_requirement") val signRequirement: Int,
    @SerializedName("sign_requirement_name") val signRequirementName: String,
    @SerializedName("pay_type") val payType: Int,
    @SerializedName("pay_type_name") val payTypeName: String,
    @SerializedName("record_time") val recordTime: Date,
    @SerializedName("pay_remark") val payRemark: String?,
    @SerializedName("collect_fees") val collectFees: Int?,
    @SerializedName("recorder_uuid") val recorderUUID: String,
    @SerializedName("recorder_name") val recorderName: String,
    @SerializedName("recorder_phone") val recorderPhone: String,
    @SerializedName("can_pay") val canPay: Boolean,
    @SerializedName("can_delete") val canDelete: Boolean,
    @SerializedName("can_notice") val canNotice: Boolean,
    @SerializedName("can_update") val canUpdate: Boolean,
    @SerializedName("waybill_cargoes") val cargoes: List<Cargo>?
) : Parcelable {

    // Declared in the class body, so it is left out of equals, hashCode, copy and the Parcel
    // layout. After a parcel round trip it starts again from shipperAddressName.
    var shipperCityName: String = shipperAddressName

    // Like shipperCityName, it is outside the data class members and the Parcel layout, and it
    // resets to consigneeAddressName whenever the primary constructor runs.
    var recipientCityName: String = consigneeAddressName

    // Builds a new order for submission. For each party field the Customer value wins, then the
    // Contacts value, then an empty string. The shipper phone is the exception and may stay null.
    // Server-owned fields get placeholders: the status, the totals, totalFees, recordTime set to
    // now, the recorder and the four can flags. collectFee comes in as yuan and is stored in
    // hundredths, so 3.456 becomes 345.6, which rounds to 346, and null becomes 0. A null
    // receiptCount becomes 0, which makes hasRecipient false.
    constructor(
        waybillNo: String,
        originalNumber: String?,
        shipperCustomer: Customer?,
        shipperContact: Contacts?,
        recipientCustomer: Customer?,
        recipientContact: Contacts?,
        cargoes: List<Cargo>,
        fee: WaybillFee,
        requirement: WaybillRequirement,
        sendTime: Date,
        collectFee: Double?,
        remark: String?
    ) : this(
        waybillNo,
        originalNumber,
        requirement.receiptNo,
        requirement.receiptCount ?: 0,
        sendTime,
        shipperCustomer?.contactName ?: shipperContact?.name ?: "",
        shipperCustomer?.contactPhone ?: shipperContact?.phone,
        shipperCustomer?.customerUUID,
        shipperCustomer?.customerName,
        shipperCustomer?.companyName,
        shipperCustomer?.addressCode ?: shipperContact?.addressCode ?: "",
        shipperCustomer?.addressName ?: shipperContact?.addressName ?: "",
        shipperCustomer?.addressDetail ?: shipperContact?.addressDetail ?: "",
        shipperCustomer?.addressFull ?: shipperContact?.addressFull ?: "",
        recipientCustomer?.contactName ?: recipientContact?.name ?: "",
        recipientCustomer?.contactPhone ?: recipientContact?.phone ?: "",
        recipientCustomer?.customerUUID,
        recipientCustomer?.customerName,
        recipientCustomer?.companyName,
        recipientCustomer?.addressCode ?: recipientContact?.addressCode ?: "",
        recipientCustomer?.addressName ?: recipientContact?.addressName ?: "",
        recipientCustomer?.addressDetail ?: recipientContact?.addressDetail ?: "",
        recipientCustomer?.addressFull ?: recipientContact?.addressFull ?: "",
        requirement.productType?.code ?: 0,
        requirement.productType?.name ?: "",
        requirement.serviceMode?.code ?: 0,
        requirement.serviceMode?.name ?: "",
        // status name and totals are filled in by the server
        "",
        0,
        0,
        0,
        0,
        fee.carriageInt,
        fee.infoFeeInt,
        fee.takeCargoFeeInt,
        fee.unloadFeeInt,
        fee.upstairsFeeInt,
        fee.deliveryFeeInt,
        fee.receiptFeeInt,
        fee.insuranceFeeInt,
        fee.otherFeeInt,
        0,
        requirement.deliveryNotice == true,
        remark,
        requirement.signType?.code ?: 0,
        requirement.signType?.name ?: "",
        fee.payType?.code ?: 0,
        fee.payType?.name ?: "",
        Date(),
        null,
        collectFee?.let { (it * 100).roundToInt() } ?: 0,
        "",
        "",
        "",
        false,
        false,
        false,
        false,
        cargoes
    )

    // A null shipperPhone is interpolated as is, so the result then ends in the text null.
    val shipperDesc: String
        get() = "$shipper $shipperPhone"

    val consigneeDesc: String
        get() = "$consignee $consigneePhone"

    // Joins service mode, product type, the optional delivery-notice label and the sign
    // requirement with slashes. deliveryNoticeStr carries its own trailing slash, so no empty
    // segment appears when the notice is off.
    val requirementDesc: String
        get() = "$serviceModeName/$productTypeName/$deliveryNoticeStr$signRequirementName"

    // Returns a fixed label with a trailing slash when isDeliveryNotice is set, and an empty
    // string otherwise, for use inside requirementDesc.
    val deliveryNoticeStr: String
        get() = if (isDeliveryNotice) "等通知发货/" else ""

    // Shows a missing receipt number as empty and a missing count as 0 before the count suffix, so
    // null, null yields a slash, a 0 and the suffix.
    val receiptDesc: String
        get() = "${receiptNumber ?: ""}/${receiptCount ?: 0}份"

    // True only for a receiptCount above zero. The secondary constructor stores 0 for an absent
    // count, so orders built that way report false.
    val hasRecipient: Boolean
        get() = receiptCount != null && receiptCount > 0

    // True only when collectFees is present and positive, so a stored 0 counts as no agency fund.
    val hasAgencyFund: Boolean
        get() = collectFees != null && collectFees > 0

    // False for both a null remark and an empty remark.
    val hasRemark: Boolean
        get() = remark?.isNotEmpty() ?: false

    // Formats as a four-digit year, then month and day, each separated by a dot, using the CHINA
    // locale. A new formatter is made on every call.
    val sendDateStr: String
        get() = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(sendTime)

    // Rebuilds the requirement object from the flat fields so it can be edited and passed back
    // through the secondary constructor. The Type objects get null as their third argument because
    // no such value is stored here.
    val requirement: WaybillRequirement
        get() = WaybillRequirement(
            Type(serviceMode, serviceModeName, null),
            Type(productType, productTypeName, null),
            isDeliveryNotice,
            Type(signRequirement, signRequirementName, null),
            receiptNumber,
            receiptCount
        )

    // Converts hundredths to yuan, so 1250 gives 12.5. The nullable fee getters below do the same
    // and stay null for an absent fee.
    val freightFeeD: Double
        get() = freightFees / 100.0

    val informationFeeD: Double?
        get() = informationFees?.let { it / 100.0 }

    val takeDeliveryFeeD: Double?
        get() = takeDeliveryFees?.let { it / 100.0 }

    val unloadingFeeD: Double?
        get() = unloadingFees?.let { it / 100.0 }

    val goUpstairsFeeD: Double?
        get() = goUpstairsFees?.let { it / 100.0 }

    val deliveryFeeD: Double?
        get() = deliveryFees?.let { it / 100.0 }

    val receiptFeeD: Double?
        get() = receiptFees?.let { it / 100.0 }

    val insuredFeeD: Double?
        get() = insuredFees?.let { it / 100.0 }

    val otherFeeD: Double?
        get() = otherFees?.let { it / 100.0 }

    val collectFeeD: Double?
        get() = collectFees?.let { it / 100.0 }
    
    // The #.## pattern keeps at most two decimals and drops trailing zeros, so 1200 hundredths
    // gives 12 and 1250 gives 12.5. A null collectFees gives null.
    val collectFeeStr: String?
        get() = collectFeeD?.let { DecimalFormat("#.##").format(it) }

    // Interpolates collectFeeStr directly, so a null collect fee is shown as the text null after
    // the symbol.
    val collectFeeYuanStr: String
        get() = "¥$collectFeeStr"

    val totalFeeD: Double
        get() = totalFees / 100.0

    // Uses the same #.## pattern as collectFeeStr, so 9990 hundredths formats as 99.9.
    val totalFeeStr: String
        get() = DecimalFormat("#.##").format(totalFeeD)
    
    // Combines the formatted total with the pay type name, for example 99.9 and a name give the
    // symbol, 99.9, a slash and the name.
    val totalFeeStrDesc: String
        get() = "¥$totalFeeStr/$payTypeName"

    // Returns a new ArrayList on every call. Adding or removing items changes only the copy, not
    // cargoes, but the Cargo elements themselves are shared.
    val mutableCargoes: MutableList<Cargo>?
        get() = cargoes?.let { ArrayList(it) }

    val recordDateStr: String
        get() = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(recordTime)

    // Rebuilds the fee object with every amount in yuan. Nullable fees stay null, and the Type
    // gets an empty third argument. The arguments follow the WaybillFee constructor order, which
    // differs from the field order here, for example unloading comes before information.
    val wayBillFee: WaybillFee
        get() = WaybillFee(
            Type(payType, payTypeName, ""),
            freightFeeD,
            unloadingFeeD,
            informationFeeD,
            goUpstairsFeeD,
            insuredFeeD,
            deliveryFeeD,
            takeDeliveryFeeD,
            receiptFeeD,
            otherFeeD
        )

    // Exactly one of recipientCustomer and recipientContact is non-null. A non-empty
    // consigneeCustomerUUID selects the Customer form, and null or empty selects the Contacts
    // form.
    val recipientCustomer: Customer?
        get() {
            return if (consigneeCustomerUUID == null || consigneeCustomerUUID.isEmpty()) {
                null
            } else {
                Customer(consigneeCustomerUUID, consigneeCustomerName, consigneeCompanyName,
                    consignee, consigneePhone,
                    consigneeAddressCode, consigneeAddressName, consigneeAddressDetail,
                    consigneeAddressFull)
            }
        }

    val recipientContact: Contacts?
        get() {
            // This is the exact negation of the check in recipientCustomer, so the two getters
            // never both return an object or both return null.
            return if (consigneeCustomerUUID != null && consigneeCustomerUUID.isNotEmpty()) {
                null
            } else {
                // Contacts gets no full-address argument, so consigneeAddressFull is not carried
                // into this form.
                Contacts(consignee, consigneePhone, consigneeAddressCode, consigneeAddressName,
                    consigneeAddressDetail)
            }
        }

    // Mirrors recipientCustomer for the shipper. shipperPhone is passed as is and may be null.
    val shipperCustomer: Customer?
        get() {
            return if (shipperCustomerUUID == null || shipperCustomerUUID.isEmpty()) {
                null
            } else {
                Customer(shipperCustomerUUID, shipperCustomerName, shipperCompanyName,
                    shipper, shipperPhone, shipperAddressCode, shipperAddressName,
                    shipperAddressDetail, shipperAddressFull)
            }
        }

    val shipperContact: Contacts?
        get() {
            return if (shipperCustomerUUID != null && shipperCustomerUUID.isNotEmpty()) {
                null
            } else {
                // Unlike the Customer form, a null shipperPhone becomes an empty string here.
                Contacts(shipper, shipperPhone ?: "", shipperAddressCode,
                    shipperAddressName, shipperAddressDetail)
            }
        }

    // Writes fields in the exact order of the primary constructor, and createFromParcel reads them
    // back positionally. Any added, removed or reordered field must change both methods at the
    // same position, or every later read is shifted. Nullable Ints are written as a 1 or 0
    // presence flag, followed by the value only when the flag is 1. Booleans are written as 1 or
    // 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UUID)
        parcel.writeString(originalNumber)
        parcel.writeString(receiptNumber)
        if (receiptCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(receiptCount)
        } else {
            parcel.writeInt(0)
        }
        // The Date goes in as a Serializable, and the reader casts it back with as Date. A null
        // here would make that cast throw on read.
        parcel.writeSerializable(sendTime)
        parcel.writeString(shipper)
        parcel.writeString(shipperPhone)
        parcel.writeString(shipperCustomerUUID)
        parcel.writeString(shipperCustomerName)
        parcel.writeString(shipperCompanyName)
        parcel.writeString(shipperAddressCode)
        parcel.writeString(shipperAddressName)
        parcel.writeString(shipperAddressDetail)
        parcel.writeString(shipperAddressFull)
        parcel.writeString(consignee)
        parcel.writeString(consigneePhone)
        parcel.writeString(consigneeCustomerUUID)
        parcel.writeString(consigneeCustomerName)
        parcel.writeString(consigneeCompanyName)
        parcel.writeString(consigneeAddressCode)
        parcel.writeString(consigneeAddressName)
        parcel.writeString(consigneeAddressDetail)
        parcel.writeString(consigneeAddressFull)
        parcel.writeInt(productType)
        parcel.writeString(productTypeName)
        parcel.writeInt(serviceMode)
        parcel.writeString(serviceModeName)
        parcel.writeString(statusName)
        parcel.writeInt(totalCount)
        parcel.writeInt(totalWeight)
        parcel.writeInt(totalVolume)
        parcel.writeInt(totalInsurance)
        parcel.writeInt(freightFees)
        if (informationFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(informationFees)
        } else {
            parcel.writeInt(0)
        }
        if (takeDeliveryFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(takeDeliveryFees)
        } else {
            parcel.writeInt(0)
        }
        if (unloadingFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(unloadingFees)
        } else {
            parcel.writeInt(0)
        }
        if (goUpstairsFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(goUpstairsFees)
        } else {
            parcel.writeInt(0)
        }
        if (deliveryFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveryFees)
        } else {
            parcel.writeInt(0)
        }
        if (receiptFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(receiptFees)
        } else {
            parcel.writeInt(0)
        }
        if (insuredFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(insuredFees)
        } else {
            parcel.writeInt(0)
        }
        if (otherFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(otherFees)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(totalFees)
        parcel.writeInt(if (isDeliveryNotice) 1 else 0)
        parcel.writeString(remark)
        parcel.writeInt(signRequirement)
        parcel.writeString(signRequirementName)
        parcel.writeInt(payType)
        parcel.writeString(payTypeName)
        parcel.writeSerializable(recordTime)
        parcel.writeString(payRemark)
        if (collectFees != null) {
            parcel.writeInt(1)
            parcel.writeInt(collectFees)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(recorderUUID)
        parcel.writeString(recorderName)
        parcel.writeString(recorderPhone)
        parcel.writeInt(if (canPay) 1 else 0)
        parcel.writeInt(if (canDelete) 1 else 0)
        parcel.writeInt(if (canNotice) 1 else 0)
        parcel.writeInt(if (canUpdate) 1 else 0)
        // Writes a presence flag, then the count, then each Cargo through its own writeToParcel.
        // The reader relies on the count to know how many Cargo records follow.
        if (cargoes != null) {
            parcel.writeInt(1)
            parcel.writeInt(cargoes.size)
            cargoes.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Each conditional read consumes the presence flag first, and reads the value only when the
    // flag is non-zero, matching the 1 or 0 pattern in writeToParcel.
    class Creator : Parcelable.Creator<Order> {
        // Reads the fields in the order written by writeToParcel; nullable values carry a presence flag first.
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    // The count is read only after a non-zero flag, because a null cargo list was
                    // written as a single 0 with no count.
                    val count = parcel.readInt()
                    // Pre-sizes the list to count, so it grows no further while the records are
                    // read.
                    ArrayList<Cargo>(count).apply {
                        repeat(count) {
                            // Each Cargo is read in place from the same parcel, so the reads for
                            // one cargo must consume exactly what its writeToParcel wrote.
                            add(Cargo.CREATOR.createFromParcel(parcel) as Cargo)
                        }
                    }
                } else {
                    // A zero flag restores a null list, not an empty one, which keeps it distinct
                    // from a list with zero cargoes.
                    null
                }
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Order, which is where Android looks up a
         * Parcelable's creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }

}
