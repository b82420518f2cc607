/*
 * Reply to placing an order; all five fields are non-null strings.
 */
package com.solsato.mystore.network.model.takamol.placeOrder

data class PaymentResponse(
        val paymentReferenceUuid: String,
        val redirectionToken: String,
        val tamaraCheckoutUrl: String,
        val ijarahCheckoutUrl: String,
        val hyperpayCheckoutId: String
)
