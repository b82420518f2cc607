/*
 * Wallet info request fields: customer and city are set per call, while channel and site stay
 * fixed.
 */
package com.solsato.mystore.network.model.takamol.wallet

class WalletInfoRequestBuilder {
    var customerUuid: String? = null
    var cityCode: String? = null
    val channelCode: String = "mystore_android"
    val siteCode: String = "SA"

}
