/*
 * Pairs a count and a label with a list of FilterOption entries.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class CompensationRefund(
        val count: Int,
        val filter_options: List<FilterOption>,
        val label: String
)
