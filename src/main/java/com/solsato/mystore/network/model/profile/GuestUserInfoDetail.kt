/*
 * Gson maps the guest_info JSON keys onto these nullable fields, and Serializable lets the whole
 * object travel in an Intent extra, so any field added here must also be serializable.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The guest's contact details for checkout (guest_info); passed between screens as an extra.
 */
class GuestUserInfoDetail : Serializable {
    @SerializedName("firstname")
    @Expose
    var firstname: String? = null

    @SerializedName("lastname")
    @Expose
    var lastname: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = null

    /**
     * is_guest is a Boolean?, so a missing key leaves null rather than false.
     */
    @SerializedName("is_guest")
    @Expose
    var guest: Boolean? = null
}
