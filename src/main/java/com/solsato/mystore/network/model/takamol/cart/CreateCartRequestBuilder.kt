/*
 * Mutable create-cart fields that stay null until a caller assigns them.
 */
package com.solsato.mystore.network.model.takamol.cart

class CreateCartRequestBuilder {
    var customerUuid: String? = null
    var currencyCode: String? = null
    var remoteIp: String? = null
    var channelCode: String = "mystore_android"
    /**
     * Defaults to SA but stays nullable, so it can be cleared.
     */
    var siteCode: String? = "SA"
    var languageCode: String? = null
}
