/*
 * Describes one returned item with its return request details; every field is a non-null String
 * except images, a list of Strings.
 */
package com.solsato.mystore.network.model.takamol.Return

/**
 * As a data class, equals and copy cover all seventeen properties.
 */
data class Response(
    val boxCondition: String,
    val currencyCode: String,
    val images: List<String>,
    val itemUuid: String,
    val manufacturer: String,
    val name: String,
    val nameAr: String,
    val preferredTime: String,
    val price: String,
    val requestNumber: String,
    val requestStatus: String,
    val returnItemUuid: String,
    val returnReason: String,
    val returnType: String,
    val serialNumber: String,
    val sku: String,
    val thumbImage: String
)
