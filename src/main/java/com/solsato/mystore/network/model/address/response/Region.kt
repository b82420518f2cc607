/*
 * Region name, code and id, all strings; the name maps to the key "region_", underscore included.
 */
package com.solsato.mystore.network.model.address.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Region(
    @Expose
    @SerializedName("region_")
    var region: String,
    @Expose
    @SerializedName("region_code")
    var regionCode: String,
    @Expose
    @SerializedName("region_id")
    var regionId: String
)
