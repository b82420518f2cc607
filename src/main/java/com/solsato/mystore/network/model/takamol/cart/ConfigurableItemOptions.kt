/*
 * Holds one option id and its chosen value as non-null strings.
 */
package com.solsato.mystore.network.model.takamol.cart

data class ConfigurableItemOptions(
    val optionId: String,
    val optionValue: String
)
