/*
 * Pairs a Status with a Body, and destructuring yields status first, unlike the address reply.
 */
package com.solsato.mystore.network.model.takamol.cart

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class AddToCartResponse(
    val status: Status,
    val body: Body
)
