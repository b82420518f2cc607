/*
 * Wraps an address reply as one Body value together with one Status value.
 */
package com.solsato.mystore.network.model.takamol.address

import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.Status

data class AddressResponse(
    val body: Body,
    val status: Status
)
