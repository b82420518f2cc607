/*
 * Collects a return request's order, bank, product, refund, replacement and return details in one
 * mutable holder, with dropdown option lists, edit and delete flags and image data. The bankName
 * list links both sides: getBankName maps a numeric id to its label, and createBankDetails uses
 * that lookup to turn PlaceOrderBankDetails into a BankDetails. Set bankName before calling
 * createBankDetails, or the bank name comes back empty.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.takamol.BoxType
import com.solsato.mystore.network.model.takamol.Resolution
import com.solsato.mystore.network.model.takamol.ReturnDate
import com.solsato.mystore.network.model.takamol.SlotTime

class LocalReturnDetails {

    var orderDetails: OrderDetails? = null
    var bankDetails: BankDetails? = null
    var productDetails: List<RefundProductDetails>? = null
    var refundDetails: RefundDetails? = null
    var replacementDetails: ReplacementDetails? = null
    var returnDetails: ReturnDetails? = null

    var canEdit = false
    var canDelete = false
    var productImages: List<String>? = null

//    dropdownLists
    var resolution: List<Resolution> = emptyList()
    var reason: List<Reason> = emptyList()
    var returnDate: List<ReturnDate>? = null
    var slotTime: List<SlotTime>? = null
    var boxType: List<BoxType>? = null
    var bankName: List<BankName>? = null

//    edit support details
    var imageCount: Int? = null

    /**
     * True only when both flags are set; for example, canEdit true with canDelete false gives
     * false.
     */
    fun showEditDeleteContainer(): Boolean {
        return canEdit && canDelete
    }

    /**
     * Returns the label of the first entry whose value equals bankId, or an empty string when the
     * list is null or nothing matches.
     */
    fun getBankName(bankId: Int) = bankName?.firstOrNull { it.value == bankId }?.label ?: ""

    /**
     * The holder name joins first and last names with one space, and a null bank id is looked up
     * as 0.
     */
    fun createBankDetails(bankInfo: PlaceOrderBankDetails) = BankDetails().also {
        it.bankAccName = "${bankInfo.bankAccFname} ${bankInfo.bankAccLname}"
        it.bankAccNo = bankInfo.bankAccNo
        it.bankName = getBankName(bankInfo.bankName ?: 0)
    }

    /**
     * Gson model for one returned product, holding its return status with icon and colour, serial
     * number, image, slug, a read-only pin message and a compare flag.
     */
    class RefundProductDetails {

        @SerializedName("return_status")
        @Expose
        var returnStatus: String? = null

        @SerializedName("serial_number")
        @Expose
        var serialNumber: String? = null

        @SerializedName("meta_title")
        @Expose
        var metaTitle: String? = null

        @SerializedName("image")
        @Expose
        var image: String? = null

        @SerializedName("slug")
        @Expose
        var slug: String? = null

        @SerializedName("pin_message")
        @Expose
        val pinMessage: String? = null

        @SerializedName("return_status_icon")
        @Expose
        var returnStatusIcon: String? = null

        @SerializedName("return_status_color")
        @Expose
        var returnStatusColor: String? = null

        @SerializedName("show_compare_icon")
        @Expose
        var showCompareIcon: Boolean? = null

    }

}
