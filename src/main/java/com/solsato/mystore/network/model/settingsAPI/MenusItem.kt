/*
 * Describes one menu entry from the settings data: child entries, several image fields, SEO meta
 * fields, a product count and a visibility flag.
 */
package com.solsato.mystore.network.model.settingsAPI

data class MenusItem(
	val children: List<Children>,
	val custom_theme_icon: String,
	val icon_image: String,
	val id: String,
	val image: String,
	val large_image: String,
	val menu_products: List<Any>,
	val meta_description: String,
	val meta_keywords: String,
	val meta_title: String,
	val name: String,
	val product_count: Int,
	val slug: String,
	val third_party_name: String,
	val type: String,
	val visibility: Boolean,
	val web_category_image: String
)
