/*
 * Describes one product option with a label, a value and an availability flag; each field is
 * nullable, so missing keys can read as null.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionsItem(
    @SerializedName("label")
    @Expose
    val label: String?,
    @SerializedName("value")
    @Expose
    val value: String?,
    @SerializedName("is_available")
    @Expose
    val is_available: Boolean?
)
