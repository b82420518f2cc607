/*
 * Pairs a whole-number amount with an OTP and a payment code.
 */
package com.solsato.mystore.network.model.stcpay

data class PaymentDetail(
    val amount: Int,
    val otp: String,
    val payment_code: String
)
