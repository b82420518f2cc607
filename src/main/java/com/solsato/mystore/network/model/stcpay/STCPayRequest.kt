/*
 * Holds a mobile number and an amount, with the amount kept as a string.
 */
package com.solsato.mystore.network.model.stcpay

data class STCPayRequest(
    val mobile: String,
    val amount: String
)
