/*
 * Latitude and longitude pair read from the "lat" and "lng" keys, both kept as strings.
 */
package com.solsato.mystore.network.model.address.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LatModel(
    @Expose
    @SerializedName("lat")
    var lat: String,
    @Expose
    @SerializedName("lng")
    var lng: String
)
