/*
 * Describes one search hit, with snake_case field names; numeric values such as price and
 * num_results are kept as strings.
 */
package com.solsato.mystore.network.model.products

data class SearchResponseItem(
    val breadcrumb: List<String>,
    val category_id: String,
    val image: String,
    val num_results: String,
    val price: String,
    val product_id: String,
    val redirect_url: Any,
    val sku: String,
    val slug: String,
    val title: String,
    val type: String,
    val url: String
)
