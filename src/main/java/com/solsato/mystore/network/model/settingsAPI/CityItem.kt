package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A city the shop delivers to: its code (sent as the city parameter) and its display name.
 */
class CityItem {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null
}
