/*
 * Pairs a list of comments with a separately reported total item count.
 */
package com.solsato.mystore.network.model.takamol

data class CommentBody(
    val resultList: List<Comment>,
    val totalItemsSize: Int
)
