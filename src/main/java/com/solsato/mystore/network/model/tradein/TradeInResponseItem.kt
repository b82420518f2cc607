/*
 * Immutable data class carrying one status string for each list entry.
 */
package com.solsato.mystore.network.model.tradein

data class TradeInResponseItem(
    val status: String
)
