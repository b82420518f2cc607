/*
 * Immutable payment status record; only httpStatus, status and timestamp are typed, all as
 * strings.
 */
package com.solsato.mystore.network.model.takamol.checkout.payments

data class Status(
    val errors: Any,
    val httpStatus: String,
    val reasonDesc: Any,
    val reasonType: Any,
    val status: String,
    val timestamp: String
)
