/*
 * Gson target for one user record, where each snake_case JSON key maps to a nullable property.
 */
package com.solsato.mystore.network.model.registerAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDataResponse {
    /**
     * Every property starts null, so a key missing from the JSON leaves it null rather than false.
     */
    @SerializedName("is_mobile_required")
    @Expose
    var isMobileRequired: Boolean? = null

    @SerializedName("is_mobile_verified")
    @Expose
    var isMobileVerified: Boolean? = null

    @SerializedName("customer_token")
    @Expose
    var customerToken: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null
}
