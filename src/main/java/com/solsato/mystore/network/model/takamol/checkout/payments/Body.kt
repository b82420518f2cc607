/*
 * Holds the body of a checkout payments response: checkout flags, the list of payment methods, the
 * selected address identifier and the totals.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

data class Body(
    val addressOtpVerify: Boolean,
    val edsEmailVerification: Boolean,
    val allowPlaceOrder: Boolean,
    val allowedPaymentCount: Int,
    val disableCouponErrorMsg: String,
    val disablePreviousButton: Boolean,
    val disableRemoveCoupon: Boolean,
    val paymentMethods: List<PaymentMethod>,
    val selectedAddressUuid: String,
    val totals: Totals
)
