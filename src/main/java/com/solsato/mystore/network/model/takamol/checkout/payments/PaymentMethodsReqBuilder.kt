/*
 * The channel and site codes are fixed and read-only, while paymentCode is settable and starts
 * null.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

class PaymentMethodsReqBuilder {
    val channelCode = "mystore_android"

    val siteCode = "SA"

    var paymentCode: String? = null
}
