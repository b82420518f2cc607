/*
 * Holds four non-null fields: code, title, string value and an integer position.
 */
package com.solsato.mystore.network.model.takamol

data class ReturnMasterPayment(
    val code: String,
    val position: Int,
    val title: String,
    val value: String
)
