/*
 * Immutable value holder for one cart item's amounts, flags, messages and identifiers, with no
 * behaviour beyond what a data class generates.
 */
package com.solsato.mystore.network.model.takamol.cart

/**
 * All properties are constructor vals, so the generated equals, hashCode, toString and copy cover
 * every one; maxMsg is the only nullable property, and the Any-typed ones accept any non-null
 * value.
 */
data class Items(
    val amountWithTax: String,
    val availabilityMessage: Any,
    val isAvailable: Boolean,
    val b2bMsg: Any,
    val bundleId: Any,
    val bundleOptions: Any,
    val canAdd: Boolean,
    val canReduce: Boolean,
    val canRemove: Boolean,
    val cartMsg: String,
    val maxMsg: String?,
    val categoryName: Any,
    val configOptions: List<ConfigOption>,
    val configurableItemOptions: Any,
    val currencyCode: String,
    val imageUrl: Any,
    val isConfigurable: Boolean,
    val isCustomTheme: Boolean,
    val isDigital: Boolean,
    val isInWishList: Boolean,
    val isThirdParty: Boolean,
    val manufacturer: String,
    val metaTitle: Any,
    val name: String,
    val productCode: String,
    val productId: String,
    val productType: String,
    val productUuid: String,
    val qty: Int,
    val quoteItemUuid: String,
    val slug: Any,
    val taxAmount: String,
    val totalAmount: String,
    val walletOptions: Any
)
