/*
 * Gson writes these fields under the keys given in the annotations. Fields left null are omitted
 * from the JSON by a Gson that does not serialize nulls.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The register form, sent as "customer" of UserRegisterInput.
 */
class UserRegisterInfo {
    @SerializedName("firstname")
    @Expose
    var firstName: String? = null

    @SerializedName("lastname")
    @Expose
    var lastName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("password")
    @Expose
    var password: String? = null

    /**
     * Typed Boolean?, so an unset choice is left out of the JSON instead of being sent as false.
     */
    @SerializedName("has_accepted_terms")
    @Expose
    var hasAcceptedTerms: Boolean? = null

    @SerializedName("news_letter")
    @Expose
    var newsLetter: Boolean? = null
}
