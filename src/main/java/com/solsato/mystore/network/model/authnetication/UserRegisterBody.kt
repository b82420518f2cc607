package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nests the registration details under the "data" key.
 */
data class UserRegisterBody(
    @SerializedName("data")
    @Expose
    var data:UserRegisterBodyInfo? = null

)
