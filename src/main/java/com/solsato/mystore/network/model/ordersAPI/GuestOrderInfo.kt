package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One element of GuestOrderInfoResponse; each field stays null when its key is absent.
 */
class GuestOrderInfo {
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("quote_id")
    @Expose
    var quoteId: String? = null

    @SerializedName("token")
    @Expose
    var token: String? = null
}
