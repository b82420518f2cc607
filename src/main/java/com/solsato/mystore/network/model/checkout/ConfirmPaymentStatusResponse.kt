/*
 * Reply to a payment status confirmation, carrying the order id, status text and quote id. Each is
 * nullable but has no default, so all three must be passed.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmPaymentStatusResponse(

    @SerializedName("order_id")
    @Expose
    var orderId: Int?,

    @SerializedName("status")
    @Expose
    var status: String?,

    @SerializedName("quote_id")
    @Expose
    var quoteId: Int?
)
