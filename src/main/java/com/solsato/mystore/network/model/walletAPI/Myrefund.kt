/*
 * Same three fields as CompensationRefund: count, filter options and label, immutable.
 */
package com.solsato.mystore.network.model.walletAPI

data class Myrefund(
    val count: Int,
    val filter_options: List<FilterOption>,
    val label: String
)
