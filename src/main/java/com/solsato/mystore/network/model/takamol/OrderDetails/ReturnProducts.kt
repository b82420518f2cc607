package com.solsato.mystore.network.model.takamol.OrderDetails

/**
 * A product of a return request with the serials to return.
 */
class ReturnProducts {
    var uuid: String? = null
    var serials: ArrayList<ReturnSerial>? = null
}
