/*
 * Holds a count, a label and a list of filter options together.
 */
package com.solsato.mystore.network.model.walletAPI

data class CompensationRefund(
    val count: Int,
    val filter_options: List<FilterOption>,
    val label: String
)
