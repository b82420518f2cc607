/*
 * Wraps a single double total, giving it data-class equality and copy.
 */
package com.solsato.mystore.network.model.takamol.wallet

data class CompensationBalance(
    val total: Double
)
