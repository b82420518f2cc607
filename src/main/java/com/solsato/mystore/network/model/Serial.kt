/*
 * Flat value holder where every field is a non-null string except the image list and two flags.
 */
package com.solsato.mystore.network.model

data class Serial(
    val boxCondition: String,
    val cancelAllowed: Boolean?,
    val editAllowed: Boolean?,
    val images: List<String>,
    val preferredTime: String,
    val requestNumber: String,
    val requestStatus: String,
    val returnItemUuid: String,
    val returnReason: String,
    val returnType: String,
    val serialNumber: String
)
