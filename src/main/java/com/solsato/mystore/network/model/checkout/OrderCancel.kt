/*
 * One cancel option entry. All three properties are nullable with null defaults, so Gson leaves
 * any missing key null.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderCancel(

    @SerializedName("enable_texatarea")
    @Expose
    val enableTexatarea: Boolean? = null,

    @SerializedName("label")
    @Expose
    val label: String? = null,

    @SerializedName("value")
    @Expose
    val value: String? = null
)
