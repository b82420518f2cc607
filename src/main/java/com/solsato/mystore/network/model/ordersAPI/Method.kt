package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * "method" must hold a JSON array of strings, not a single string.
 */
data class Method(
    @SerializedName("method")
    @Expose
    var method: List<String>? = null
)
