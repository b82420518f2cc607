/*
 * Holds a currency code and four amounts, all as strings, so callers must parse them before any
 * arithmetic.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class AmountDetails(
        val currencyCode: String,
        val total: String,
        val transactionAmount: String,
        val transferFee: String,
        val withdrawalAmount: String
)
