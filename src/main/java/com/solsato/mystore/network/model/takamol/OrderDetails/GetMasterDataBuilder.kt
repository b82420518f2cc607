/*
 * Mutable holder pairing a shipment uuid and date with products.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

class GetMasterDataBuilder {
    var orderShipmentUuid: String? = null

    var shipmentDeliveryDate: String? = null
    var products: MutableList<ProductX>? = null
}
