/*
 * Request body with the same two JSON keys as GuestOrderCancelBody. Both values are required at
 * construction.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCancelBody(
    @SerializedName("order_id") @Expose var orderId: String,
    @SerializedName("cancel_reason") @Expose var reason: String,
)
