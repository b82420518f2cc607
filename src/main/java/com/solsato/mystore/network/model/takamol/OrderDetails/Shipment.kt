/*
 * Immutable, serializable shipment record holding its products, return and print flags, and
 * optional status steps.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

import java.io.Serializable

/**
 * Only shipmentGroup and status may be null; Any-typed fields hold untyped values that readers
 * must cast.
 */
data class Shipment(
    val enableStatusTrack: Boolean,
    val hasReturnItems: Boolean,
    val printShipmentInvoice: Boolean,
    val printShipmentNote: Boolean,
    val products: List<Product>,
    val returnAllowed: Boolean,
    val shipmentStatus: String,
    val shipmentUuid: String,
    val shipmentGroup: String?,
    val status: List<Statu>?,
    val latitude: Any,
    val longitude: Any,
    val sequenceNo: Any,
    val shipmentDeliveryDate: String,
    val shipmentId: Any,
    val shippingNumber: Any
) : Serializable
