/*
 * Holds the registration type, signature and user profile that UserRegisterBody nests under its
 * "data" key.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserRegisterBodyInfo {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("signature")
    @Expose
    var signature: String? = null

    /**
     * With no SerializedName, Gson uses the field name itself, user_profile, as the JSON key.
     */
    @Expose
    var user_profile: UserIdentifier? = null

    /** signature in the set form LoginActivity uses. */
    @JvmName("signatureTo") fun setSignature(value: String?) { signature = value }
}
