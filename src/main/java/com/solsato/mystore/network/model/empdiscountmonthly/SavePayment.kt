/*
 * Gson model whose one field holds the JSON "payments" array as strings, or null if it is absent.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavePayment(
    @SerializedName("payments")
    @Expose
    var payments: List<String>? = null
)
