/*
 * Holds notification text plus a flag saying whether a review is still pending.
 */
package com.solsato.mystore.network.model.takamol

data class ReviewBody(
    val notificationContent: String,
    val reviewPending: Boolean
)
