/*
 * The comment reply as a whole, pairing the comment body with a Status.
 */
package com.solsato.mystore.network.model.takamol

data class CommentResponse(
    val body: CommentBody,
    val status: Status
)
