/*
 * Carries an OTP confirmation; callers set the nullable fields, while channelCode and siteCode
 * never change.
 */
package com.solsato.mystore.network.model.takamol.Register

class ConfirmOtp {
    var mobileNumber: String? = null
    var verificationType: String? = null
    val channelCode: String = "mystore_android"
    val siteCode: String = "SA"
    var otp: String? = null
}
