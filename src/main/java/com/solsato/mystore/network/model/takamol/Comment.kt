/*
 * One customer comment with its date, author name and rating, all kept as strings.
 */
package com.solsato.mystore.network.model.takamol

data class Comment(
    val comment: String,
    val commentedDate: String,
    val customerName: String,
    val rating: String
)
