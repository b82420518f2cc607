/*
 * Holds the Gson-mapped fields shared by return-and-refund detail responses.
 * ReturnAndRefundItemDetails extends it, adds return_details, and copies each of these fields into
 * a LocalReturnDetails.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ParentReturnAndRefundDeatile {
    @SerializedName("bank_details")
    @Expose
    var bankDetails: BankDetails? = null

    @SerializedName("product_details")
    @Expose
    var productDetails: List<LocalReturnDetails.RefundProductDetails>? = null

    @SerializedName("product_images")
    @Expose
    var productImages: List<String>? = null

    /**
     * Non-null and false by default, so when Gson builds the object through its no-arg constructor
     * and the key is absent, the entry reads as not deletable rather than null; canEdit below
     * behaves the same way.
     */
    @SerializedName("can_delete")
    @Expose
    var canDelete = false

    @SerializedName("can_edit")
    @Expose
    var canEdit = false

    @SerializedName("order_details")
    @Expose
    var orderDetails: OrderDetails? = null

    @SerializedName("refund_details")
    @Expose
    var refundDetails: RefundDetails? = null

    @SerializedName("replacement_details")
    @Expose
    var replacementDetails: ReplacementDetails? = null
}
