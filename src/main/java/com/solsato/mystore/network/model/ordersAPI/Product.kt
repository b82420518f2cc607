/*
 * Holds one product line of order data, with prices as strings, its custom attributes, a list of
 * order statuses and optional bundled products.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.solsato.mystore.network.model.productDetailAPI.BundledProduct

/**
 * isDigital, pins and serialNumber are var, so they can be filled in after the object is built;
 * pins is an empty list unless a value is passed.
 */
data class Product(
    val category_name: String,
    val currency_code: String,
    val custom_attributes: List<CustomAttribute>,
    val discount_percentage: Int,
    val final_price: String,
    val flash_sale_detail: Any,
    val id: String,
    val name: String,
    val price: String,
    val sku: String,
    val slug: String,
    val special_price: String,
    val status: List<OrderStatus>,
    val thumb_image: String,
    val image: String,
    val warranty_badge_icon: String,
    var isDigital: Boolean?,
    var pins: List<Any> = emptyList(),
    var serialNumber: String?,
    val pinMessage: String?,
    val bundled_products: List<BundledProduct>?
)
