package com.solsato.mystore.network.model.takamol.checkout

import com.solsato.mystore.network.model.checkout.DirectRechargeProduct

class CheckoutDetailsReqBuilder {
    var cityCode: String? = null
        private set
    var directRechargeProducts: List<DirectRechargeProduct>? = null
        private set
    var deliveryTime: String? = null
        private set

    var quickRecharge: Boolean? = null
    /**
     * siteCode and channelCode are fixed, so every request carries the same values.
     */
    val siteCode: String = "SA"
    var customerUuid: String? = ""
    val channelCode: String = "mystore_android"
    var guest: Boolean? = null
    var digital: Boolean? = null
}
