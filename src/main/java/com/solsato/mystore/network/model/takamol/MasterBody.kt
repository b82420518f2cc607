/*
 * Groups an order's return details: identifiers, dates, currency, payments, products and shipping.
 */
package com.solsato.mystore.network.model.takamol

/**
 * Only payment may be null, and paymentDetails alone is a mutable ArrayList.
 */
data class MasterBody(
    val currencyCode: String,
    val orderNumber: String,
    val orderDate: String,
    val returnNumber: String,
    val orderUuid: String,
    val payment: List<ReturnMasterPayment>?,
    val paymentDetails: ArrayList<ReturnMasterPaymentDetail>,
    val products: List<ReturnMasterProduct>,
    val shipping: ReturnMasterShipping,
)
