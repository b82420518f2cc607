/*
 * Cashback details, all held as strings, including percent, start and end.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

data class Cashback(
    val currencyCode: String,
    val end: String,
    val message: String,
    val percent: String,
    val start: String
)
