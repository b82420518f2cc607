/*
 * Builds the header maps sent with API calls. Public and authenticated requests share one default
 * set, which reads the language code and the stored country code fresh on each call. The
 * authenticated set then adds the bearer token, customer identifier and App Check token when they
 * are present.
 */
package com.solsato.mystore.network.api

import com.solsato.mystore.AppConstants
import com.solsato.mystore.utils.SharedPrefrenceManager

class ApiMainHeadersProvider {

    fun getPublicHeaders(): Map<String, String> {
        return getDefaultHeaders()
    }

    /**
     * An empty access token leaves out the Authorization header instead of sending a bare prefix.
     * A null or empty customer identifier or App Check token from shared preferences is skipped in
     * the same way.
     */
    fun getAuthenticatedHeaders(accessToken: String): Map<String, String> {
        val headersMap = mutableMapOf<String, String>()
        headersMap.putAll(getDefaultHeaders())
        if (accessToken.isNotEmpty()) {
            headersMap[AUTH] = getBearer(accessToken)
        }

        val custUuid : String? = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
        val appCheckToken : String? = SharedPrefrenceManager.getSharedPrefInstance().appCheckToken

        if(!custUuid.isNullOrEmpty())
        headersMap[CUST_UUID] = custUuid
        if(!appCheckToken.isNullOrEmpty())
            headersMap[FIREBASE_APP_CHECK] = appCheckToken
        return headersMap
    }

    /**
     * This map is built anew on every call, so a change of language or country takes effect on the
     * next request.
     */
    private fun getDefaultHeaders(): Map<String, String> {
        val headersMap = mapOf(
            ACCEPT_LANGUAGE to AppConstants.languageCode,
            SOURCE to  "mystore",
            CHANNEL_CODE to "mystore_android",
            SITE_CODE to  SharedPrefrenceManager.getSharedPrefInstance().countryCode(),
        )
        return headersMap
    }

    companion object {
        const val LANG = "{lang}"
        const val ACCEPT_LANGUAGE = "accept-language"
        const val SOURCE = "source"
        const val CHANNEL_CODE = "channelCode"
        const val SITE_CODE = "siteCode"
        const val CUST_UUID = "customerUuid"
        const val AUTH = "Authorization"
        const val FIREBASE_APP_CHECK = "X-Firebase-AppCheck"
        private fun getBearer(accessToken: String) = "Bearer $accessToken"
    }
}
