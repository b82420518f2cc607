/*
 * Immutable holder of a filter string and a list of wallet transaction id strings.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class WithdrawDetails(
	val filter: String,
	val walletTransactionId: List<String>
)
