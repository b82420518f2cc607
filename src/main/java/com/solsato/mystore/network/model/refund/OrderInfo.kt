/*
 * Gson model with a single nullable reference_id string for an order.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfo {

    @SerializedName("reference_id")
    @Expose
    var referenceId: String? = null

}
