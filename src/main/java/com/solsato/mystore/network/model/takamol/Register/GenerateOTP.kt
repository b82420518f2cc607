/*
 * Holds an OTP request whose four nullable fields stay null until the caller sets them; channel
 * and site codes are fixed.
 */
package com.solsato.mystore.network.model.takamol.Register

class GenerateOTP {
    var mobileNumber:String? = null
    var customerUuid:String? = null
    var email:String? = null

    var verificationType:String? = null
    val channelCode:String = "mystore_android"
    val siteCode:String = "SA"
}
