/*
 * merchantId is typed Any, so callers must check its runtime type.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

data class PaymentParams(
    val merchantCapabilities: String,
    val merchantId: Any,
    val paymentDisplayTitle: String,
    val supportedNetworks: String
)
