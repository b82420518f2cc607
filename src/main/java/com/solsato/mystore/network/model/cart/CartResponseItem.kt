/*
 * Models one cart line item from the network, nesting its per-item extras in ExtensionAttributes.
 */
package com.solsato.mystore.network.model.cart

data class CartResponseItem(
    val extension_attributes: ExtensionAttributes,
    val item_id: Int,
    val name: String,
    val price: Float,
    val product_type: String,
    val qty: Int,
    val quote_id: String,
    val sku: String
)
