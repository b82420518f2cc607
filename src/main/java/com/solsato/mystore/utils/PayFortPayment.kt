package com.solsato.mystore.utils

import com.solsato.mystore.MainApp
import com.solsato.mystore.R

/**
 * Payfort settings for card payments. The access code and SHA request phrase are merchant
 * credentials, read from the string resources in res/values/payfort.xml.
 */
object PayFortPayment {
    const val LANGUAGE_TYPE = "en"
    const val PURCHASE = "PURCHASE"

    /** Request code the Payfort SDK's purchase result comes back with. */
    const val RESPONSE_PURCHASE = 5

    fun ACCESS_CODE_PROD(): String =
        MainApp.applicationContext().getString(R.string.payfort_access_code)

    fun SHA_REQUEST_PHRASE_PROD(): String =
        MainApp.applicationContext().getString(R.string.payfort_sha_request_phrase)
}
