package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A country the shop sells in: its id ("ksa", "oman", "bahrain") and display name.
 */
class CountryItem {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("country")
    @Expose
    var country: String? = null
}
