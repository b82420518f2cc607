/*
 * Wraps the list of payment method strings found under the JSON key "payments".
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property is named method, but Gson reads and writes it under the key "payments".
 */
data class SavePaymentInfo(

    @SerializedName("payments")
    @Expose
    var method: List<String>? = null
)
