/*
 * Immutable checkout totals record: grandTotal is a String and itemsQty an Int, while items is
 * List<Any> and the other amounts are Any, so they need casts before arithmetic.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

data class Totals(
    val discountAmount: Any,
    val grandTotal: String,
    val items: List<Any>,
    val itemsQty: Int,
    val quoteCurrencyCode: Any,
    val shippingAmount: Any,
    val shippingDiscountAmount: Any,
    val shippingInclTax: Any,
    val shippingTaxAmount: Any,
    val subtotal: Any,
    val subtotalInclTax: Any,
    val subtotalWithDiscount: Any,
    val taxAmount: Any,
    val totalSegments: Any
)
