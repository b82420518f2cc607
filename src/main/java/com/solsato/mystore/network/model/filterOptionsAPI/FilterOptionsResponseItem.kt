/*
 * Filter group holding a field name, a title, an order string and its options.
 */
package com.solsato.mystore.network.model.filterOptionsAPI

data class FilterOptionsResponseItem(
    val field: String,
    val options: List<Option>,
    val order: String,
    val title: String
)
