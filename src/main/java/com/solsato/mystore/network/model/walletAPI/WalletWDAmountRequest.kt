/*
 * Wraps a single withdraw details object as its only field.
 */
package com.solsato.mystore.network.model.walletAPI

data class WalletWDAmountRequest(
    val withdraw_details: WithdrawDetails
)
