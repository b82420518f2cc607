package com.solsato.mystore.network.model.takamol.placeOrder

/**
 * A payment of an order: the same shape as the order details' Payment.
 */
typealias Payment = com.solsato.mystore.network.model.Payment
