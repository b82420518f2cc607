/*
 * Holds an order body: its identifiers, currency, payment lists, products and shipping.
 */
package com.solsato.mystore.network.model

data class Body(
    val currencyCode: String,
    val orderNumber: String,
    val orderUuid: String,
    val payment: List<Payment>,
    val paymentDetails: List<PaymentDetail>,
    val products: Products,
    val shipping: Shipping
)
