/*
 * Return metadata from the server. It holds the option lists for slot times, reasons, banks,
 * return dates, resolutions and box types, plus the order and products the return concerns.
 * convertToLocalDetails copies these into a LocalReturnDetails and gives each slot time the label
 * of its matching return date. ReturnAndRefundItemEditDetails uses the same option lists to turn
 * codes into labels.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.takamol.BoxType
import com.solsato.mystore.network.model.takamol.Resolution
import com.solsato.mystore.network.model.takamol.ReturnDate
import com.solsato.mystore.network.model.takamol.SlotTime

class ReturnMeta {
    @SerializedName("image_count")
    @Expose
    var imageCount: Int? = null

    @SerializedName("slot_time")
    @Expose
    var slotTime: List<SlotTime>? = null

    @SerializedName("reason")
    @Expose
    var reason: List<Reason>? = null

    @SerializedName("bank_name")
    @Expose
    var bankName: List<BankName>? = null

    @SerializedName("order_details")
    @Expose
    var orderDetails: OrderDetails? = null

    @SerializedName("return_date")
    @Expose
    var returnDate: List<ReturnDate>? = null

    @SerializedName("resolution")
    @Expose
    var resolution: List<Resolution>? = null

    @SerializedName("box_type")
    @Expose
    var boxType: List<BoxType>? = null

    @SerializedName("product_details")
    @Expose
    var productDetails: List<LocalReturnDetails.RefundProductDetails>? = null

    companion object {
        fun convertToLocalDetails(apiDetails: ReturnMeta): LocalReturnDetails {
            val localRefundDetails = LocalReturnDetails()

            localRefundDetails.orderDetails = apiDetails.orderDetails
            // productDetails, resolution and reason become empty lists when absent. bankName,
            // boxType, slotTime and returnDate can stay null.
            localRefundDetails.productDetails = apiDetails.productDetails ?: listOf()
            localRefundDetails.bankName = apiDetails.bankName
            localRefundDetails.imageCount = apiDetails.imageCount
            localRefundDetails.resolution = apiDetails.resolution ?: listOf()
            localRefundDetails.boxType = apiDetails.boxType
            localRefundDetails.reason = apiDetails.reason ?: listOf()
            localRefundDetails.slotTime = apiDetails.slotTime
            localRefundDetails.returnDate = apiDetails.returnDate
            // returnDate must already be set here, since the lookup reads it back from
            // localRefundDetails. map's result is dropped; only the date written onto each
            // SlotTime matters. A slot whose value matches no return date gets a null date.
            localRefundDetails.slotTime?.map { t ->
                t.date = localRefundDetails.returnDate?.find { v ->
                    v.value == t.value
                }?.label
            }

            return localRefundDetails
        }
    }
}
