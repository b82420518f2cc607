/*
 * Wraps a customer UUID string as a single-field object.
 */
package com.solsato.mystore.network.model.takamol.Login

data class CustomerUUID(
    val customerUuid: String
)
