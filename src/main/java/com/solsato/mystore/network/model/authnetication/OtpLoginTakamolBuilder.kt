/*
 * Mutable holder for OTP login fields, with a fixed channel code and a site code taken from stored
 * preferences.
 */
package com.solsato.mystore.network.model.authnetication

import com.solsato.mystore.utils.SharedPrefrenceManager

class OtpLoginTakamolBuilder {
    var mobileNumber: String? = null
    var otp: String? = null
    var email: String? = null
    val channelCode = "mystore_android"
    var isB2CCustomer: Boolean? = true
    var clearSession: Boolean? = false
    /**
     * Read once when the object is built, so a later country change is not picked up.
     */
    val siteCode : String = SharedPrefrenceManager.sharedPrefInstance.countryCode()

}
