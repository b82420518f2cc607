/*
 * Holds one description string, used as the body of HyperpayStatusResponse.
 */
package com.solsato.mystore.network.model.takamol

data class HyperpayBody(
    val description: String
)
