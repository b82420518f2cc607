/*
 * Describes one bundled product line: prices stay strings, while discount percent and tax rate are
 * doubles.
 */
package com.solsato.mystore.network.model.takamol

data class BundleProducts(
    val discountPercent: Double,
    val grossPrice: String,
    val grossPriceInclTax: String,
    val netPrice: String,
    val netPriceInclTax: String,
    val productCode: String,
    val productId: String,
    val quantity: Int,
    val taxCode: String,
    val taxRate: Double
)
