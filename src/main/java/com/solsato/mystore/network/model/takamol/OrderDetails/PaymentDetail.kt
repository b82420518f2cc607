/*
 * Immutable serializable pair of a non-null code and icon string.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

data class PaymentDetail(val code: String, val icon: String): Serializable
