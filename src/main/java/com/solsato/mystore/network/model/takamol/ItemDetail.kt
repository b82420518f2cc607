/*
 * Holds an item's allowed flag, reservation id, return key and serial number, and can be written
 * with Java object serialization.
 */
package com.solsato.mystore.network.model.takamol

import java.io.Serializable

data class ItemDetail(
    val is_allowed: Boolean,
    val reservation_id: String,
    val return_key: String,
    val serial_number: String
): Serializable
