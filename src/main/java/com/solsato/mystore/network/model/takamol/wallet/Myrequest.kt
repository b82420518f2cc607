/*
 * Has the same fields as Myrefund plus a string value.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class Myrequest(
        val count: Int,
        val filter_options: List<FilterOption>,
        val label: String,
        val value: String
)
