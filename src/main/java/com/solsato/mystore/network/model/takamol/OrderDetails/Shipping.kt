/*
 * Immutable, serializable shipping details: address parts, contact number and delivery estimate,
 * all non-null strings.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

data class Shipping(
    val city: String,
    val dialInCode: String,
    val postCode: String,
    val estimatedDeliveryMsg: String,
    val mobileNumber: String,
    val street: String,
    val estimatedDeliveryDate: String
) : Serializable
