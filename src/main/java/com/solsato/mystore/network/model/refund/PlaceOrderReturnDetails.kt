/*
 * Holds the return choices that PlaceOrderBody nests under returnDetails, mostly as Int codes.
 * With Gson's default settings, fields left null are left out of the JSON.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceOrderReturnDetails {
    @SerializedName("box_type")
    @Expose
    var boxType: Int? = null

    @SerializedName("reason")
    @Expose
    var reason: Int? = null

    @SerializedName("resolution")
    @Expose
    var resolution: Int? = null

    /**
     * Plain text; this class does not check or impose any date format.
     */
    @SerializedName("return_date")
    @Expose
    var returnDate: String? = null

    @SerializedName("slot_time")
    @Expose
    var slotTime: Int? = null
}
