/*
 * Groups a payment's code, title and string value with an integer position; all four fields are
 * non-null.
 */
package com.solsato.mystore.network.model

data class Payment(
    val code: String,
    val position: Int,
    val title: String,
    val value: String
)
