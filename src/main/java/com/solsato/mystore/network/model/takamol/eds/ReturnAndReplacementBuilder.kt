/*
 * Bundles an order id with its item details as a Serializable value.
 */
package com.solsato.mystore.network.model.takamol.eds

import java.io.Serializable

data class ReturnAndReplacementBuilder(
    val itemDetails: ArrayList<ItemDetail>,
    val order_id: String
) : Serializable
