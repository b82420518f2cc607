package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body pairing a user name with an order id; both may be null.
 */
data class GuestOrderInfoBody(
    @SerializedName("user_name")
    @Expose
    var userName: String? = null,
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null
)
