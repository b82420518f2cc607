/*
 * Pairs mutable productId and customerUuid with fixed channelCode and siteCode values.
 */
package com.solsato.mystore.network.model.takamol.wishlist

class WishListRequestBuilder {
    var productId: String? = null

    val channelCode = "mystore_android"

    var customerUuid: String? = null

    val siteCode: String? = "SA"
}
