/*
 * Holds one return request's details as strings mapped to JSON keys through SerializedName. Every
 * field starts null and stays null when Gson finds no matching key.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReturnDetails {
    @SerializedName("return_id")
    @Expose
    var returnId: String? = null

    @SerializedName("preferred_time")
    @Expose
    var preferredTime: String? = null

    @SerializedName("reference_id")
    @Expose
    var referenceId: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    @SerializedName("request_number")
    @Expose
    var requestNumber: String? = null

    /**
     * When filled by ReturnAndRefundItemEditDetails.convertToLocalDetails, reason, boxType and
     * requestType hold display labels rather than codes.
     */
    @SerializedName("reason")
    @Expose
    var reason: String? = null

    @SerializedName("box_type")
    @Expose
    var boxType: String? = null

    @SerializedName("request_status")
    @Expose
    var requestStatus: String? = null

    @SerializedName("request_type")
    @Expose
    var requestType: String? = null
}
