/*
 * Read-only sort choice that pairs an id and a display name with a value.
 */
package com.solsato.mystore.network.model.takamol

data class SearchSortOption(
    val id: String,
    val name: String,
    val value: String)
