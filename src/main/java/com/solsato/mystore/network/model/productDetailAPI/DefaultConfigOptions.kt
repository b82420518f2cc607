/*
 * Maps three numeric-string JSON keys onto named properties; SerializedName is required because
 * such keys cannot be Kotlin identifiers.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DefaultConfigOptions(
    @Expose
    @SerializedName("231")
    var colorCode: String,

    @Expose
    @SerializedName("235")
    var storageCode: String,

    @Expose
    @SerializedName("308")
    var ramCode: String,

)
