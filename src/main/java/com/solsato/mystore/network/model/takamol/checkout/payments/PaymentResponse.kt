/*
 * Pairs a non-null response body with a non-null status.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

data class PaymentResponse(
    val body: Body,
    val status: Status
)
