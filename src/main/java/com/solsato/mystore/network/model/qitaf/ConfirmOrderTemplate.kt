/*
 * Gson-mapped result of an order confirmation, carrying the order id and status as nullable
 * strings.
 */
package com.solsato.mystore.network.model.qitaf

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfirmOrderTemplate {
    @SerializedName("order_id")
    @Expose
    val orderId: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null
}
