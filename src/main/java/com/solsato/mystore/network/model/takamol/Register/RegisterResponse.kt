/*
 * Pairs a Body with a Status, and both are required non-null values.
 */
package com.solsato.mystore.network.model.takamol.Register

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class RegisterResponse(
    val body: Body,
    val status: Status
)
