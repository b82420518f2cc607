/*
 * Holds amount details, disclaimer and payment mode text, plus a list of transaction ids.
 */
package com.solsato.mystore.network.model.walletAPI

data class WalletWDResponseItem(
    val amount_details: AmountDetails,
    val disclaimer: String,
    val payment_mode: String,
    val wallet_transaction_id: List<String>
)
