/*
 * Holds the username and password that Gson maps to the "username" and "password" keys; both
 * default to null.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserLoginInput(
    @SerializedName("username")
    @Expose
    var userName: String? = null,
    @SerializedName("password")
    @Expose
    var password: String? = null
) {
    /**
     * The JvmName lets Java see this as userNameOf, so it doesn't clash with the property's own
     * getUserName accessor.
     */
    @JvmName("userNameOf") fun getUserName() = userName
}
