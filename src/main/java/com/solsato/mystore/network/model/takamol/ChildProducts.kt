/*
 * Holds one child product's prices, all kept as strings, beside its quantity, discount percent and
 * tax rate as doubles.
 */
package com.solsato.mystore.network.model.takamol

data class ChildProducts(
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
