/*
 * Immutable data class holding one nationalid string, with value-based equality.
 */
package com.solsato.mystore.network.model.tradein

data class Tradein(
    val nationalid: String
)
