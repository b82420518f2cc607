/*
 * Holds one filter choice: a fixed label, plus a selected flag and value that can change in place.
 */
package com.solsato.mystore.network.model.takamol

data class SearchFilterOption(
    val label: String,
    var selected: Boolean,
    var value: String
)
