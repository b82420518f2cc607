/*
 * Holds one product record as a plain data class, built from the catalog, detail and product model
 * types it imports. Prices come in as strings, and most stock, order and configuration flags are
 * nullable vars that callers can change after construction. Only pins has a default, an empty
 * list, so every other property must be passed when building one.
 */
package com.solsato.mystore.network.model.widgetAPI

import com.solsato.mystore.network.model.productDetailAPI.BundledProduct
import com.solsato.mystore.network.model.productDetailAPI.ColorSizePojo
import com.solsato.mystore.network.model.productDetailAPI.FlashSaleDetail
import com.solsato.mystore.network.model.products.CustomAttribute

/**
 * Generated equals, hashCode and copy cover every constructor property, including the var flags.
 * Changing a flag such as is_in_wishlist therefore changes equality and hash. Two products with
 * the same id but different flags are not equal.
 */
data class Product(
    val category_name: String,
    val currency_code: String,
    val custom_attributes: List<CustomAttribute>,
    val discount_percentage: Int,
    val final_price: String,
    val flash_sale_detail: FlashSaleDetail,
    val id: String,
    val name: String,
    val price: String,
    val sku: String,
    val slug: String,
    val special_price: String,
    val status: String,
    val thumb_image: String,
    val image: String,
    val warranty_badge_icon: String,
    var isDigital: Boolean?,
    var is_out_of_stock: Boolean?,
    var notify_me: Boolean?,
    var is_in_wishlist: Boolean?,
    var is_preorder: Boolean?,
    var is_serial: Boolean?,
    var min_sale_qty: Int?,
    var max_sale_qty: Int?,
    var is_order_individually: Boolean?,
    var configurable_sku: String?,
    var configurable_id: String?,
    var pins: List<Any> = emptyList(),
    var serialNumber: String?,
    val pinMessage: String?,
    var config_options: List<ColorSizePojo>,
    var default_config_options: Any,
    val bundled_products: List<BundledProduct>?
)
