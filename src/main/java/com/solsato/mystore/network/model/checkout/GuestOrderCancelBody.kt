/*
 * Request body that sends an order id and a cancel reason as order_id and cancel_reason.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GuestOrderCancelBody(
    @SerializedName("order_id") @Expose var orderId: String,
    @SerializedName("cancel_reason") @Expose var reason: String,
)
