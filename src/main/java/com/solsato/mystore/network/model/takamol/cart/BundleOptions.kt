package com.solsato.mystore.network.model.takamol.cart

import java.io.Serializable

/**
 * A part of a bundle product, as sent with availability, price and add-to-cart requests.
 */
class BundleOptions : Serializable {
    var productId: String? = null
    var productCode: String? = null
    var productUuid: String? = null
    var productType: String? = null
    var internalTransferEnabled: Boolean? = null
    var qty: String? = null
}
