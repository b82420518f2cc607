/*
 * One entry of Shipment.status, with image, order status and step status all nullable.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

data class Statu(
    val image: String?,
    val orderStatus: String?,
    val stepStatus: String?
) : Serializable
