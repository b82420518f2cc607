/*
 * Redeemable, non-redeemable and total balance figures, all held as strings.
 */
package com.solsato.mystore.network.model.walletAPI

data class CodBalance(
    val non_redeemable: String,
    val redeemable: String,
    val total: String
)
