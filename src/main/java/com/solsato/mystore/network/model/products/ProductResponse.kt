/*
 * Carries one response of product results: the product items, the search criteria used, sort
 * options, theme and banner details and a total count.
 */
package com.solsato.mystore.network.model.products

import com.solsato.mystore.network.model.widgetAPI.Product

data class ProductResponse(
    val cheat_code_identifier: String,
    val custom_theme_banners: List<Any>,
    val custom_theme_category_slug: String,
    val is_custom_theme: Boolean,
    val items: List<Product>,
    val search_criteria: SearchCriteria,
    val sortby_filter_options: List<SortbyFilterOption>,
    val total_count: Int
)
