/*
 * Gathers the values for a checkout-details request: city, recharge products, delivery time and
 * flags set by the caller, plus site and channel codes that are fixed for every instance.
 */
package com.solsato.mystore.network.model.takamol.checkout

import com.solsato.mystore.network.model.checkout.DirectRechargeProduct

class CheckoutDetailsReqBuilder {
    var cityCode: String? = null
    var directRechargeProducts: List<DirectRechargeProduct>? = null
    var deliveryTime: String? = null

    var quickRecharge: Boolean? = null
    val siteCode: String = "SA"
    var customerUuid: String? = ""
    val channelCode: String = "mystore_android"
    var guest: Boolean? = null
    var digital: Boolean? = null
}
