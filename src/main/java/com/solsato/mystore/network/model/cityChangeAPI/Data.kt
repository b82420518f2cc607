/*
 * Gson model with one flag, which stays null when the JSON omits disable_delivery_time.
 */
package com.solsato.mystore.network.model.cityChangeAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("disable_delivery_time")
    @Expose
    var disable_delivery_time: Boolean? = null
}
