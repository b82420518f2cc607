/*
 * Describes one search filter; only options is a var, so that list can be replaced or edited in
 * place.
 */
package com.solsato.mystore.network.model.takamol

data class SearchFilter(
    val attributeUuid: String,
    val field: String,
    var options: ArrayList<SearchFilterOption>,
    val order: Int,
    val title: String
)
