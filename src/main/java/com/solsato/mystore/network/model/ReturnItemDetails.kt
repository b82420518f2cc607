/*
 * Wraps a response Body together with the Status type imported from the takamol package.
 */
package com.solsato.mystore.network.model

import com.solsato.mystore.network.model.takamol.Status

data class ReturnItemDetails(
		val body: Body,
		val status: Status
)
