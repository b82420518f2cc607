/*
 * Maps a return entry with its product list and return details. Unlike in
 * ParentReturnAndRefundDeatile, canDelete and canEdit are nullable here.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefundRequest {
    /**
     * A missing key stays null rather than false, so check for null or use ?: false before
     * branching.
     */
    @SerializedName("can_delete")
    @Expose
    var canDelete: Boolean? = null

    @SerializedName("can_edit")
    @Expose
    var canEdit: Boolean? = null

    @SerializedName("product_details")
    @Expose
    var productDetails: List<LocalReturnDetails.RefundProductDetails>? = null

    @SerializedName("return_details")
    @Expose
    var returnDetails: ReturnDetails? = null
}
