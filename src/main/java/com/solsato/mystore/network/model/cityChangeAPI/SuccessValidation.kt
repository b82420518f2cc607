package com.solsato.mystore.network.model.cityChangeAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of a city change check of the cart: its type, the message to show and whether the new
 * city needs no delivery time.
 */
class SuccessValidation {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null
}
