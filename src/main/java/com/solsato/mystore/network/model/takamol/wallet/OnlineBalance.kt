/*
 * Has the same three double balances as CodBalance; total is stored, not summed from the parts.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class OnlineBalance(
        val nonredeemable: Double,
        val redeemable: Double,
        val total: Double
)
