/*
 * Gson model with one nullable field, the paid_message string from JSON.
 */
package com.solsato.mystore.network.model.qitaf

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Payment {
    @SerializedName("paid_message")
    @Expose
    var paid_message: String? = null
}
