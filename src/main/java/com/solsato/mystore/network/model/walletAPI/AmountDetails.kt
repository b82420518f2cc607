/*
 * A wallet amount breakdown kept as strings, so parse before any arithmetic.
 */
package com.solsato.mystore.network.model.walletAPI

data class AmountDetails(
    val currency_code: String,
    val total: String,
    val transaction_amount: String,
    val transfer_fee: String,
    val withdrawal_amount: String
)
