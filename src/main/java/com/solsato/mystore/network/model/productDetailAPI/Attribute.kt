/*
 * Holds one code, label and value triple from JSON; being Serializable, it can travel in a Bundle
 * or Intent extra.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Attribute(
    @Expose
    @SerializedName("code")
    var code: String,

    @Expose
    @SerializedName("label")
    var label: String,

    @Expose
    @SerializedName("value")
    var value: String
) : Serializable
