/*
 * Pairs a single response Body with its Status for withdrawals.
 */
package com.solsato.mystore.network.model.takamol.wallet

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class WalletWithdrawAmountResponse(
	val body: Body,
	val status: Status
)
