/*
 * Holds the attributes of one cart item as a single immutable value, with every field typed as
 * text except the configOptions list.
 */
package com.solsato.mystore.network.model.takamol.cart

/**
 * Yes/no flags such as canAdd and amounts such as totalAmount are Strings, so any numeric or
 * boolean use needs parsing first; equality compares all 26 fields.
 */
data class ItemAttributes(
    val amountWithTax: String,
    val availabilityMessage: String,
    val availabilityStatus: String,
    val b2bMsg: String,
    val bundleId: String,
    val canAdd: String,
    val canReduce: String,
    val canRemove: String,
    val cartMessage: String,
    val cartMsg: String,
    val categoryName: String,
    val configOptions: List<ConfigOption>,
    val currency: String,
    val currencyCode: String,
    val imageUrl: String,
    val isConfigurable: String,
    val isCustomTheme: String,
    val isDigital: String,
    val isInWishlist: String,
    val isThirdparty: String,
    val manufacturer: String,
    val metaTitle: String,
    val productUuid: String,
    val slug: String,
    val taxAmount: String,
    val totalAmount: String
)
