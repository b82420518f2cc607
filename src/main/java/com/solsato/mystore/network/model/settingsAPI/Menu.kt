/*
 * Wraps the Footer parsed from the footer key; it stays null when that key is absent.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Menu {
    @SerializedName("footer")
    @Expose
    var footer: Footer? = null
}
