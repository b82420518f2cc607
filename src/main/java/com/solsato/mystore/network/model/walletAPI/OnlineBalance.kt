/*
 * Holds total, redeemable and non-redeemable amounts, each kept as a String.
 */
package com.solsato.mystore.network.model.walletAPI

data class OnlineBalance(
    val non_redeemable: String,
    val redeemable: String,
    val total: String
)
