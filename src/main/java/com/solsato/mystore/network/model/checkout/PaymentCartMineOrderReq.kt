/*
 * Request wrapper that serializes its PaymentDetailsItem list under the JSON key payments. The
 * list stays null until it is assigned.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentCartMineOrderReq {
    @SerializedName("payments")
    @Expose
    var paymentDetails: ArrayList<PaymentDetailsItem>? = null
}
