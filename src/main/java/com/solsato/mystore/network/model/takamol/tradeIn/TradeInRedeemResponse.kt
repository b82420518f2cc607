/*
 * Reply to a trade-in redeem request: a body and a status, both required.
 */
package com.solsato.mystore.network.model.takamol.tradeIn

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class TradeInRedeemResponse(
        val body: Body,
        val status: Status
)
