/*
 * Place-order request body; only paymentList can change, since cityCode and languageCode are vals
 * left null.
 */
package com.solsato.mystore.network.model.takamol.placeOrder

import com.solsato.mystore.utils.helper.getIPAddress

class PlaceOrderTakamolBuilder {
    val cityCode: String? = null
    val languageCode: String? = null
    var paymentList: List<Payment>? = null
    val siteCode = "SA"
    val customerIp= getIPAddress()
    val channelCode = "mystore_android"
}
