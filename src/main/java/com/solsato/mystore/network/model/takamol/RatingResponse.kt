/*
 * Pairs a RatingBody with a Status, and the data class supplies equals, hashCode and copy.
 */
package com.solsato.mystore.network.model.takamol

data class RatingResponse(
    val body: RatingBody,
    val status: Status
)
