/*
 * Carries one attribute record, with separate English and Arabic names and values.
 */
package com.solsato.mystore.network.model

data class Attribute(
    val attributeUuid: String,
    val classification: String,
    val code: String,
    val groupCode: String,
    val name: String,
    val nameAr: String,
    val value: String,
    val valueAr: String,
    val valueId: String
)
