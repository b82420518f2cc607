/*
 * Immutable, Java-serializable triple of reservation id, serial number and item id, all non-null
 * Strings.
 */
package com.solsato.mystore.network.model.takamol.eds

import java.io.Serializable

data class ItemDetail(
    val reservation_id: String,
    val serial_number: String,
    val item_id: String
) : Serializable
