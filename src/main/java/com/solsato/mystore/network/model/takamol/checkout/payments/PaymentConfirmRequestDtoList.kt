/*
 * Wraps a nullable list of confirm requests that stays null until assigned.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

class PaymentConfirmRequestDtoList {
    var paymentConfirmRequestDtoList: List<PaymentConfirmRequestDto>? = null
}
