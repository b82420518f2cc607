package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only "token" is read; Gson ignores other keys in the response.
 */
class GuestAccessToken {
    @SerializedName("token")
    @Expose
    var token: String? = null
}
