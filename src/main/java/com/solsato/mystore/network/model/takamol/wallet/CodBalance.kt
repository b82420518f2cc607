/*
 * Holds three double balances; total is stored as given, not computed from the other two.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class CodBalance(
        val nonredeemable: Double,
        val redeemable: Double,
        val total: Double
)
