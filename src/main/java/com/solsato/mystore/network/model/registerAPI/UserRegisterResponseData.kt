/*
 * Gson target for one registered user's contact details and their mobile and email verification
 * flags, nested inside UserRegisterResponse.
 */
package com.solsato.mystore.network.model.registerAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserRegisterResponseData {
    @SerializedName("is_mobile_verified")
    @Expose
    var isMobileVerified: Boolean? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("is_email_verified")
    @Expose
    var isEmailVerified: Boolean? = null
}
