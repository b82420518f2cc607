/*
 * Describes one selectable return reason as received from the server. value is its Int code and
 * label its text. boxType and resolution list Int codes of the same kind as the single Int fields
 * in PlaceOrderReturnDetails.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reason {
    @SerializedName("box_type")
    @Expose
    var boxType: List<Int>? = null

    @SerializedName("disclaimer")
    @Expose
    var disclaimer: String? = null

    @SerializedName("error")
    @Expose
    var error: String? = null

    @SerializedName("label")
    @Expose
    var label: String? = null

    @SerializedName("resolution")
    @Expose
    var resolution: List<Int>? = null

    @SerializedName("value")
    @Expose
    var value: Int? = null
}
