/*
 * Mutable holder for a forgotten-password request's email, channel and site codes.
 */
package com.solsato.mystore.network.model.takamol.ForgetPassword

class ForgetPasswordRequestBuilder{

    var email: String? = null
    var channelCode: String? = "mystore_android"
    var siteCode: String? = "SA"

}
