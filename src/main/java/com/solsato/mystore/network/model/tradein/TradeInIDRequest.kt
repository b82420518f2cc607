/*
 * Wraps a single Tradein value in one immutable request object.
 */
package com.solsato.mystore.network.model.tradein

data class TradeInIDRequest(
    val tradein: Tradein
)
