/*
 * A plain holder with no @SerializedName annotations, so a serializer that uses field names sends
 * these property names as the keys.
 */
package com.solsato.mystore.network.model.takamol.HomePage

import com.solsato.mystore.network.model.takamol.cart.BundleOptions
import com.solsato.mystore.network.model.takamol.cart.ConfigChildOptions

/**
 * A product of a price, availability or pre-order check.
 */
class PriceProductRequest {
    var productId: String? = null
    var productCode: String? = null
    var productType: String? = null
    var quantity: Int? = null
    var internalTransferEnabled: Boolean? = null
    /**
     * bundleProducts carries a bundle's parts and childProducts a configurable product's children,
     * each with its own bundle parts.
     */
    var bundleProducts: List<BundleOptions>? = null
    var childProducts: List<ConfigChildOptions>? = null
}
