/*
 * Describes one row entry; position, size and type are kept as raw strings, not parsed into
 * numbers or enums.
 */
package com.solsato.mystore.network.model.mobileHomePageAPI

data class Row(
    val header: Header,
    val key: String,
    val position: String,
    val size: String,
    val type: String
)
