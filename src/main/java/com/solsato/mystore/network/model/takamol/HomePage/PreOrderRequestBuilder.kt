/*
 * Collects product entries and an optional lmd value for a pre-order request.
 */
package com.solsato.mystore.network.model.takamol.HomePage

class PreOrderRequestBuilder {
    var products = ArrayList<PriceProductRequest>()
    var lmd: String? = null
}
