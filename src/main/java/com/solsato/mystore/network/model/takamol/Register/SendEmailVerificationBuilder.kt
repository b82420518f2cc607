/*
 * Only customerUuid is settable; tokenType, channelCode and siteCode are constants.
 */
package com.solsato.mystore.network.model.takamol.Register

class SendEmailVerificationBuilder {
    var customerUuid:String? = null
    val channelCode:String = "mystore_android"
    val siteCode:String = "SA"
    val tokenType= "email_verification"
}
