/*
 * Wraps a list of PaymentDetail entries under the payment_details field.
 */
package com.solsato.mystore.network.model.stcpay

data class PaymentConfirmRequest(
    val payment_details: List<PaymentDetail>
)
