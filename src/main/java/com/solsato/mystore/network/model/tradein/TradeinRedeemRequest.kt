/*
 * Wraps one TradeinRedeem under a tradein property, as TradeInIDRequest does.
 */
package com.solsato.mystore.network.model.tradein

data class TradeinRedeemRequest(
    val tradein: TradeinRedeem
)
