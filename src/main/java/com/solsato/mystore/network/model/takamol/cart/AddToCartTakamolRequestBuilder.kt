package com.solsato.mystore.network.model.takamol.cart

/**
 * Body of adding a product to the takamol cart or changing its quantity; a bundle carries its
 * chosen parts.
 */
class AddToCartTakamolRequestBuilder {
    var quoteId: String? = null
    var productId: String? = null
    var productCode: String? = null
    var productType: String? = null
    var name: String? = null
    var qty: String? = null
    var bundleOptions: List<BundleOptions>? = null
}
