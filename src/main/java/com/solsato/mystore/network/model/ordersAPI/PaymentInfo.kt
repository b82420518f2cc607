/*
 * Wraps a payment method, serialized under the "paymentMethod" key.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @Expose
    @SerializedName("paymentMethod")
    var method: Method? = null
)
