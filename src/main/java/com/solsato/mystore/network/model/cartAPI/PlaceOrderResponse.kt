/*
 * Maps the reply to placing an order onto a numeric order id and an increment id string.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON stays null.
 */
data class PlaceOrderResponse(

    @SerializedName("order_id")
    @Expose
    var orderId: Int? = null,
    @SerializedName("order_increment_id")
    @Expose
    var orderIncrementId: String? = null

)
