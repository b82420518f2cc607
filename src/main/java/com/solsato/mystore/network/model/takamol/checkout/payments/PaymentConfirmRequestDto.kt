package com.solsato.mystore.network.model.takamol.checkout.payments

/**
 * One payment of a payment confirmation: the payment method and the amount paid with it.
 */
class PaymentConfirmRequestDto {
    var paymentCode: String? = null
    var amount: String? = null
}
