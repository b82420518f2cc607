/*
 * Holds the fields of a price request, with preset channel, site and city codes.
 */
package com.solsato.mystore.network.model.takamol.HomePage

import com.solsato.mystore.utils.SharedPrefrenceManager

class PriceRequestBuilder {
    var fastMoving: Boolean? = null
    val channelCode = "mystore_android"
    /**
     * Both codes are read once at construction, so later preference changes never reach an
     * existing builder.
     */
    val siteCode = SharedPrefrenceManager.getSharedPrefInstance().countryCode()
    val cityCode: String = SharedPrefrenceManager.getSharedPrefInstance().getSelectedCityValue()
    var checkInOtherCities: Boolean? = null
    val products = ArrayList<PriceProductRequest>()
}
