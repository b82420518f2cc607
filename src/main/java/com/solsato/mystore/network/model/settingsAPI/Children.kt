/*
 * Category node whose children list uses the same-named class from the children subpackage;
 * Any-typed fields accept whatever JSON value arrives.
 */
package com.solsato.mystore.network.model.settingsAPI

data class Children(
    val children: List<com.solsato.mystore.network.model.settingsAPI.children.Children>,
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
