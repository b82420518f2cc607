/*
 * Ties a FileInfo to an option id and value, both strings.
 */
package com.solsato.mystore.network.model.takamol.cart

data class WalletOptions(
    val fileInfo: FileInfo,
    val optionId: String,
    val optionValue: String
)
