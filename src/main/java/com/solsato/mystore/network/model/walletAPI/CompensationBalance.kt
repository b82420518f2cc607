/*
 * Holds a single total balance figure as a string, not a number.
 */
package com.solsato.mystore.network.model.walletAPI

data class CompensationBalance(
    val total: String
)
