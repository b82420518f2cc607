/*
 * Immutable pair of value and valueId strings, compared by both.
 */
package com.solsato.mystore.network.model.takamol

data class Option(
    val value: String,
    val valueId: String
)
