/*
 * Carries a caller-set product uuid alongside the site code, language code and Android channel
 * code, which stay fixed for each instance.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants
import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonRelatedProductsBuilder {
    var productUuid: String? = null
    val siteCode: String? = SharedPrefrenceManager.sharedPrefInstance.countryCode()
    val channelCode: String? = "mystore_android"
    val languageCode: String? = AppConstants.languageCode
}
