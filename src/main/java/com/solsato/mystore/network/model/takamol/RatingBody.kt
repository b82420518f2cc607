/*
 * An aggregate rating summary whose average and counts are held as strings, so they need parsing
 * for arithmetic.
 */
package com.solsato.mystore.network.model.takamol

data class RatingBody(
    val averageRating: String,
    val ratingPercentages: List<RatingPercentage>,
    val totalUsersRated: String,
    val totalApprovedComment: String
)
