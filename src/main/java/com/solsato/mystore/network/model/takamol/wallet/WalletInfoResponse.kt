/*
 * Pairs a single response Body with its Status for wallet info.
 */
package com.solsato.mystore.network.model.takamol.wallet

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class WalletInfoResponse(
	val body: Body,
	val status: Status
)
