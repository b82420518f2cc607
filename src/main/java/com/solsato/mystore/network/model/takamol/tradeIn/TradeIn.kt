/*
 * Trade-in details carried inside a redeem request; all three are required strings.
 */
package com.solsato.mystore.network.model.takamol.tradeIn

data class TradeIn(
        val amount: String,
        val nationalId: String,
        val otp: String
)
