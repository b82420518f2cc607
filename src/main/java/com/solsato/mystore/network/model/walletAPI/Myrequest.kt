/*
 * Groups a count, label and FilterOption list; equality compares all three.
 */
package com.solsato.mystore.network.model.walletAPI

data class Myrequest(
    val count: Int,
    val filter_options: List<FilterOption>,
    val label: String
)
