/*
 * Login request body whose properties Gson maps to the JSON names given in SerializedName.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument call gives a body with clearSession false and the
 * fixed channel code.
 */
data class UserLoginInputTakamol(
    @SerializedName("userName")
    @Expose
    var userName: String? = null,

    @SerializedName("password")
    @Expose
    var password: String? = null,

    @SerializedName("siteCode")
    @Expose
    var siteCode: String? = null,

    @SerializedName("clearSession")
    @Expose
    var clearSession: Boolean? = false,

    @SerializedName("channelCode")
    @Expose
    var channelCode: String? = "mystore_android"
)
