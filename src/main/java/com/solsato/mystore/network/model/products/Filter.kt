/*
 * Holds one filter condition: a field, a condition type and an untyped value.
 */
package com.solsato.mystore.network.model.products

data class Filter(
    val condition_type: String,
    val field: String,
    val value: Any
)
