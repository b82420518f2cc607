/*
 * Wraps one feedbackUrl string as an immutable value holder.
 */
package com.solsato.mystore.network.model.takamol

data class FeedbackBody(
    val feedbackUrl: String
)
