/*
 * Immutable data class whose three fields, amount included, are all Strings.
 */
package com.solsato.mystore.network.model.tradein

data class TradeinRedeem(
    val amount: String,
    val nationalid: String,
    val otp: String
)
