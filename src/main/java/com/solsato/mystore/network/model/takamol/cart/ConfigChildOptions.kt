package com.solsato.mystore.network.model.takamol.cart

import java.io.Serializable

/**
 * A child of a configurable product, with its own bundle parts when it is a bundle.
 */
class ConfigChildOptions : Serializable {
    var productId: String? = null
    var productCode: String? = null
    var productUuid: String? = null
    var productType: String? = null
    var internalTransferEnabled: Boolean? = null
    var bundleProducts: List<BundleOptions>? = null
}
