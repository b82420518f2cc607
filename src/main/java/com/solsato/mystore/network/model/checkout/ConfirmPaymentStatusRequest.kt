/*
 * Request body that sends an order id and a string-to-string payment details map under camelCase
 * JSON keys.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmPaymentStatusRequest(
    @SerializedName("orderId")
    @Expose
    var orderId: Int? ,

    @SerializedName("payFortDetails")
    @Expose
    var payFortDetails: HashMap<String, String> ?= null
)
