/*
 * Describes one product in a replacement; ReplacementDetails uses it for both its new and its
 * replaced lists.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReplacedProduct {
    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("meta_title")
    @Expose
    var metaTitle: String? = null

    /**
     * Declared as Any?, so Gson fills it with whatever JSON type arrives, such as a String, a
     * number or a map.
     */
    @SerializedName("return_status_color")
    @Expose
    var returnStatusColor: Any? = null

    @SerializedName("return_status_icon")
    @Expose
    var returnStatusIcon: String? = null

    @SerializedName("serial_number")
    var serialNumber: String? = null
}
