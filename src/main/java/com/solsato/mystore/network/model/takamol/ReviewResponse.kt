/*
 * Pairs a ReviewBody payload with the Status reported alongside it.
 */
package com.solsato.mystore.network.model.takamol

data class ReviewResponse(
    val body: ReviewBody,
    val status: Status
)
