/*
 * Lighter product record than ReturnMasterProduct, with no manufacturer or quantity fields.
 */
package com.solsato.mystore.network.model.takamol

data class ReturnProductsDTO(
    val currencyCode: String,
    val itemUuid: String,
    val name: String,
    val sku: String,
    val thumbImage: String
)
