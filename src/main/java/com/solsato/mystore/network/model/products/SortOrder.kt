/*
 * Names a field to sort by and its sort direction as plain strings.
 */
package com.solsato.mystore.network.model.products

data class SortOrder(
    val direction: String,
    val field: String
)
