/*
 * Pairs a payment code with an icon string; both are required and non-null.
 */
package com.solsato.mystore.network.model

data class PaymentDetail(
    val paymentCode: String,
    val paymentIcon: String
)
