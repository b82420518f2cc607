/*
 * Carries the extra fields of one cart line: amounts, flags for which quantity changes are
 * allowed, and display details such as image, category, wishlist state and currency.
 */
package com.solsato.mystore.network.model.cart

/**
 * The money fields are typed String here, while price in CartResponseItem is a Float.
 */
data class ExtensionAttributes(
    val amount_with_tax: String,
    val can_add: Boolean,
    val can_reduce: Boolean,
    val can_remove: Boolean,
    val cart_msg: String,
    val category_name: String,
    val currency: String,
    val currency_code: String,
    val image_url: String,
    val is_configurable: Boolean,
    val is_custom_theme: Boolean,
    val is_digital: Boolean,
    val is_in_wishlist: Boolean,
    val is_thirdparty: Boolean,
    val net_amount: String,
    val net_discount_amount: String,
    val net_tax_amount: String,
    val net_tax_percent: String,
    val product_id: String,
    val raw_price: String,
    val slug: String,
    val tax_amount: String,
    val total_amount: String,
    val manufacturer: String
)
