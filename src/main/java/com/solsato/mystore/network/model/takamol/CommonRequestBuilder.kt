/*
 * Groups many optional request fields; callers set only the ones a call needs, such as slug, otp
 * or the quote and customer uuids, while site, channel and language are fixed at construction.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants
import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonRequestBuilder {
    var slug: String? = null
    var verificationType: String? = null
    val siteCode: String? = SharedPrefrenceManager.sharedPrefInstance.countryCode()
    val channelCode: String? = "mystore_android"
    var otp: String? = null
    val languageCode: String? = AppConstants.languageCode
    var quoteUuid:String? = null
    var customerUuid:String? = null
    var cityCode :String? = null
    var currentPage:String? =null
}
