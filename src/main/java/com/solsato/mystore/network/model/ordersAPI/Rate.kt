/*
 * Holds one tax rate, read from JSON as a percent string and a title.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Rate {
    /**
     * Both fields stay null until deserialization finds their keys.
     */
    @SerializedName("percent")
    @Expose
    var percent: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
}
