/*
 * Wraps PaymentDetailsItem entries like PaymentCartMineOrderReq does, but under the key
 * payment_details instead of payments.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentDetailsConfirmRequest(
    @SerializedName("payment_details") @Expose var paymentDetails: ArrayList<PaymentDetailsItem>? =
        null
)
