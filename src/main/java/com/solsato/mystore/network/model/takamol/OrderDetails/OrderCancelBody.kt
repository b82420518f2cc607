/*
 * Gson-mapped data class whose property names differ from JSON keys: orderId becomes orderUuid,
 * reason becomes cancelReason, uuid stays.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCancelBody(
    @SerializedName("orderUuid")
    @Expose
    var orderId: String,
    @SerializedName("cancelReason")
    @Expose
    var reason: String,
    @SerializedName("uuid")
    @Expose
    var uuid: String,
)
