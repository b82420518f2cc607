/*
 * Holds a customer's social sign-in details: an email, a mobile number, a customer token and two
 * mobile flags. Gson fills each nullable field from its matching JSON key.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerSocialInfo {
    @SerializedName("email")
    @Expose
    var email: String? = null

    /**
     * Both mobile flags are typed as String rather than Boolean, so each flag holds its value as
     * text and stays null when its key is absent.
     */
    @SerializedName("is_mobile_required")
    @Expose
    var isMobileRequired: String? = null

    @SerializedName("is_mobile_verified")
    @Expose
    var isMobileVerified: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("customer_token")
    @Expose
    var customerToken: String? = null}
