/*
 * Pairs a return type id with its value, and being Serializable lets it travel through Java
 * serialization.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class ReturnTypeOptionDTO(
    val returnTypeUuid: String,
    val value: String
) : Serializable
