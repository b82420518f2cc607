/*
 * Six string fields with no validation; price and qty are text, not numbers.
 */
package com.solsato.mystore.network.model.takamol.cart

data class UpdateCartGuestBuilder(
    val name: String,
    val price: String,
    val productICode: String,
    val productId: String,
    val productType: String,
    val qty: String
)
