package com.solsato.mystore.network.model.registerAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of a register or sign-in answer: its type ("success"), the message and the data.
 */
open class BaseResponseData<T> {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: T? = null
}
