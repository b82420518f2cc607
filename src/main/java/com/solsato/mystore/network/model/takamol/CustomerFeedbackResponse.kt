/*
 * Pairs a FeedbackBody with a Status in one immutable value; neither may be null.
 */
package com.solsato.mystore.network.model.takamol

data class CustomerFeedbackResponse(
    val body: FeedbackBody,
    val status: Status
)
