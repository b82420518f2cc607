/*
 * Pairs a response body with its status, both declared non-null.
 */
package com.solsato.mystore.network.model.takamol

data class TransactionPayResponse(
    val body: Body,
    val status: Status
)
