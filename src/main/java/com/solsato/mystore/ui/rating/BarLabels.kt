package com.solsato.mystore.ui.rating

/**
 * Labels for the bars of [RatingReviews], top bar first.
 */
object BarLabels {
    /** Star counts, five stars at the top. */
    @JvmField
    val STYPE3 = arrayOf("5 ★", "4 ★", "3 ★", "2 ★", "1 ★")
}
