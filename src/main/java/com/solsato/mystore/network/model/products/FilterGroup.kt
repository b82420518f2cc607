/*
 * Bundles a list of filters as a single entry in search criteria.
 */
package com.solsato.mystore.network.model.products

data class FilterGroup(
    val filters: List<Filter>
)
