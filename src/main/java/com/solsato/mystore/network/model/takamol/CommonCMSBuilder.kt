/*
 * Carries a caller-set uuid and slug, plus language and site codes that are read once when an
 * instance is created and then fixed.
 */
package com.solsato.mystore.network.model.takamol

import com.solsato.mystore.AppConstants
import com.solsato.mystore.utils.SharedPrefrenceManager

class CommonCMSBuilder {
    val languageCode: String? = AppConstants.languageCode
    var uuid: String? = null
    var slug: String? = null
    val siteCode: String? = SharedPrefrenceManager.sharedPrefInstance.countryCode()
}
