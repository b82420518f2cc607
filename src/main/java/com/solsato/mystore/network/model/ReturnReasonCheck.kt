/*
 * Holds an order UUID with a mutable ArrayList of Product entries.
 */
package com.solsato.mystore.network.model

data class ReturnReasonCheck(
    val orderUuid: String,
    val products: ArrayList<Product>
)
