/*
 * Mutable holder of an order UUID and its products to return, both initially null.
 */
package com.solsato.mystore.network.model.takamol.OrderDetails

class ReturnPlaceOrderBuilder {
    var orderUuid:String? = null
    var products:List<ReturnProducts>? = null

}
