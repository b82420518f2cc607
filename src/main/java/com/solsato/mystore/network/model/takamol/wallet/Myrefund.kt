/*
 * Has the same fields as CompensationRefund: count, label and a FilterOption list.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class Myrefund(
        val count: Int,
        val filter_options: List<FilterOption>,
        val label: String
)
