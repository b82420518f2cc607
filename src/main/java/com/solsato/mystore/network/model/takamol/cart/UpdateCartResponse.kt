/*
 * Pairs a Body with a Status, with data-class equality, copy and destructuring.
 */
package com.solsato.mystore.network.model.takamol.cart

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class UpdateCartResponse (
    val body: Body,
    val status: Status
)
