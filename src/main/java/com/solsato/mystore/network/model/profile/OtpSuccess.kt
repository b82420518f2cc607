package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of sending or checking a one-time code: its type ("success") and the message to show.
 */
class OtpSuccess {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
