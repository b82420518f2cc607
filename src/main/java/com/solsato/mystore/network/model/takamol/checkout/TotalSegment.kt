/*
 * One line of order totals, giving its code, title, currency and an amount kept as a string.
 */
package com.solsato.mystore.network.model.takamol.checkout

data class TotalSegment(
    val code: String,
    val currencyCode: String,
    val title: String,
    val value: String
)
