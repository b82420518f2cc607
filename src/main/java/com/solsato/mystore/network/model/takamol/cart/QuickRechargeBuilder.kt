/*
 * Bundle options plus eight string fields; price and qty stay text, so nothing checks they are
 * numbers.
 */
package com.solsato.mystore.network.model.takamol.cart

data class QuickRechargeBuilder(
    val bundleOptions: BundleOptions,
    val itemUuid: String,
    val name: String,
    val price: String,
    val productCode: String,
    val productId: String,
    val productType: String,
    val qty: String,
    val quoteId: String
)
