/*
 * One per-star row where star count, user count and percentage are all strings.
 */
package com.solsato.mystore.network.model.takamol

data class RatingPercentage(
    val starCount: String,
    val userCount: String,
    val userPercentage: String
)
