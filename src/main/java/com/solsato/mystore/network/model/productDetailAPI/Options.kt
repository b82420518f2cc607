/*
 * Holds a product's option data as parsed by Gson, keeping the selected options and the existing
 * options as string-to-string maps beside a configurable id.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class Options(
    @SerializedName("selected_option")
    @Expose
    val selected_option: HashMap<String, String>,
    @SerializedName("configurable_id")
    @Expose
    val configurable_id: String,
    @SerializedName( "existing_option")
    @Expose
    val existing_option: HashMap<String, String>,
)
