package com.solsato.mystore.network.model.takamol.checkout

/**
 * A payment method of the shipping information answer: the same shape as PaymentMethod1.
 */
typealias PaymentMethod = PaymentMethod1
