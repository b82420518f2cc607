/*
 * Pairs a transaction list with a separately supplied integer total count.
 */
package com.solsato.mystore.network.model.walletAPI

data class WalletListResponseItem(
    val total_count: Int,
    val transactions: List<Transaction>
)
