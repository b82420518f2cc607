/*
 * Describes a product query's current page, page size, filter groups and sort orders.
 */
package com.solsato.mystore.network.model.products

data class SearchCriteria(
    val current_page: Int,
    val filter_groups: List<FilterGroup>,
    val page_size: Int,
    val sort_orders: List<SortOrder>
)
