/*
 * Carries one product line's identifiers, name, manufacturer, SKU, quantity, currency code and
 * thumbnail as read-only values.
 */
package com.solsato.mystore.network.model.takamol

data class ReturnMasterProduct(
    val currencyCode: String,
    val itemUuid: String,
    val manufacturer: String,
    val name: String,
    val qty: Int,
    val sku: String,
    val thumbImage: String
)
