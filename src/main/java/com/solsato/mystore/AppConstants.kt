package com.solsato.mystore

import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.helper.LANGUAGE

/**
 * App-wide values derived from the settings and the saved preferences, read afresh on every use.
 */
object AppConstants {
    /** The shop API's base URL: the system property mystore.api.baseUrl when set, else the api_base_url setting. */
    val baseUrl: String
        get() = System.getProperty("mystore.api.baseUrl")
            ?: MainApp.applicationContext().getString(R.string.api_base_url)

    /** "ar" when Arabic was chosen, else "en". */
    val languageCode: String
        get() = if (SharedPrefrenceManager.sharedPrefInstance.deviceLanguage == LANGUAGE.AR.savedName) LANGUAGE.AR.langName else LANGUAGE.EN.langName

    /** The {lang} path segment of every API route: the saved country and language, e.g. "sa_en". */
    val urlFormation: String
        get() = SharedPrefrenceManager.sharedPrefInstance.countryCodeForURL + "_" + languageCode

    /** Authorization value of the calls that serve guests and customers alike; empty for a guest. */
    val accessToken: String
        get() = SharedPrefrenceManager.sharedPrefInstance.customerAccessToken
            ?.takeIf { it.isNotEmpty() }?.let { "bearer $it" } ?: ""

    val takamolAccessToken: String?
        get() = SharedPrefrenceManager.sharedPrefInstance.customerAccessTokenTakamol
}
