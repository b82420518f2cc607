/*
 * Holds one child category record as immutable fields; the Any-typed icon and meta fields accept
 * whatever value the caller supplies.
 */
package com.solsato.mystore.network.model.settingsAPI.children

data class Children(
    val icon_image: Any,
    val id: String,
    val image: String,
    val large_image: String,
    val meta_description: Any,
    val meta_keywords: Any,
    val meta_title: Any,
    val name: String,
    val product_count: Int,
    val slug: String,
    val visibility: Boolean
)
