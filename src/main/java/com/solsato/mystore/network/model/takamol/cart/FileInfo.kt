/*
 * Carries a file as base64 text together with its name and type strings.
 */
package com.solsato.mystore.network.model.takamol.cart

data class FileInfo(
    val base64EncodedData: String,
    val name: String,
    val type: String
)
