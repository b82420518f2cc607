package com.solsato.mystore.network.model

import com.solsato.mystore.network.model.takamol.Serials

/**
 * A product of a return check (ReturnReasonCheck): the product, its maker and the serials to return.
 */
class Product {
    var uuid: String? = null
    var manufacturer: String? = null
    var serials: List<Serials>? = null
}
