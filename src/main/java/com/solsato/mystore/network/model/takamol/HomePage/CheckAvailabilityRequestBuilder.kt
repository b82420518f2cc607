/*
 * Gathers product requests to check, while both codes stay fixed constants.
 */
package com.solsato.mystore.network.model.takamol.HomePage

class CheckAvailabilityRequestBuilder {

    val products = arrayListOf<PriceProductRequest>()
    val channelCode: String = "mystore_android"
    val siteCode: String = "SA"

}
