/*
 * Carries quote item uuids alongside channel and site codes that never change.
 */
package com.solsato.mystore.network.model.takamol.eds

class TenureRequestTakamol {
    var quoteItemUuid: List<String>? = null

    val channelCode: String = "mystore_android"

    val siteCode: String = "SA"
}
