/*
 * Gson model of a return request's details: identifiers, dates, slot and preferred times, and
 * status and type as strings, with reason, box type and resolution as integer codes.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditReturnDetails {

    @SerializedName("reference_id")
    @Expose
    var referenceId: String? = null
  @SerializedName("return_id")
    @Expose
    var returnId: String? = null

    /**
     * Dates and times stay raw strings; nothing here parses them.
     */
    @SerializedName("return_date")
    @Expose
    var returnDate: String? = null

    @SerializedName("slot_time")
    @Expose
    var slotTime: String? = null

    @SerializedName("request_number")
    @Expose
    var requestNumber: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

    /**
     * Reason, box type and resolution arrive as integer codes, not labels; every other field is
     * text.
     */
    @SerializedName("reason")
    @Expose
    var reason: Int? = null

    @SerializedName("box_type")
    @Expose
    var boxType: Int? = null


    @SerializedName("resolution")
    @Expose
    var resolution: Int? = null

    @SerializedName("request_status")
    @Expose
    var requestStatus: String? = null

    @SerializedName("request_type")
    @Expose
    var requestType: String? = null

    @SerializedName("preferred_time")
    @Expose
    var preferredTime: String? = null

}
