/*
 * Immutable attribute record that pairs each name and value with an Ar-suffixed twin; it is
 * Java-serializable, so every field must be too.
 */
package com.solsato.mystore.network.model.takamol.eds

import java.io.Serializable

data class Attribute(
    val attributeUuid: String,
    val name: String,
    val nameAr: String,
    val code: String,
    val groupCode: String,
    val classification: String,
    val valueId: String,
    val value: String,
    val valueAr: String
) : Serializable
