/*
 * Pairs a Status with a list of Body items rather than one.
 */
package com.solsato.mystore.network.model.takamol.wallet

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class WalletFilterResponse(
	val body: List<Body>,
	val status: Status
)
