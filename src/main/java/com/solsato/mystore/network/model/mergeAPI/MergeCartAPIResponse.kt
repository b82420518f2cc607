/*
 * Holds a merge-cart response's messages and the resulting cart id.
 */
package com.solsato.mystore.network.model.mergeAPI

data class MergeCartAPIResponse(
    val abandoned_msg: String,
    val cart_id: Int,
    val msg: String,
    val referal_promo_msg: Any
) {
    /**
     * Renamed on the JVM so it doesn't clash with the getter Kotlin already generates for cart_id.
     */
    @JvmName("cartIdOf") fun getCart_id() = cart_id
}
