/*
 * Pairs a payment code string with a payment icon string, both non-null.
 */
package com.solsato.mystore.network.model.takamol

data class ReturnMasterPaymentDetail(
    val paymentCode: String,
    val paymentIcon: String
)
