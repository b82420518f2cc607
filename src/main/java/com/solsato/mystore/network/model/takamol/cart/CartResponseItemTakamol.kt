/*
 * Holds a Body then a Status, so destructuring gives the body first.
 */
package com.solsato.mystore.network.model.takamol.cart

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class CartResponseItemTakamol(
    val body: Body,
    val status: Status
)
