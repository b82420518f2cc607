/*
 * Describes one cart line with read-only nullable fields, money amounts as strings, and discount
 * and tax rates as Double.
 */
package com.solsato.mystore.network.model.takamol.cart

/**
 * Plain class, so equality compares references rather than field values.
 */
class Item {
    val bundleOptions: BundleOptions? = null
    val configurableItemOptions: ConfigurableItemOptions? = null
    val discountAmount: String? = null
    val discountPercent: Double? = null
    val itemAttributes: ItemAttributes? = null
    val itemId: String? = null
    val name: String? = null
    /**
     * Typed Any?, so callers must check its runtime type.
     */
    val options: Any? = null
    val price: String? = null
    val priceInclTax: String? = null
    val productId: String? = null
    val productType: String? = null
    val qty: String? = null
    val quoteItemUuid: String? = null
    val rowTotal: String? = null
    val rowTotalInclTax: String? = null
    val rowTotalWithDiscount: String? = null
    val taxAmount: Double? = null
    val taxPercent: Double? = null
    val productCode: String? = null
    val walletOptions: WalletOptions? = null
}
