package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields default to null, so under Gson's default settings unset ones are left out of the request.
 */
data class ConfirmPayment(
    @SerializedName("payment_code")
    @Expose
    var paymentCode: String? = null,
    @SerializedName("amount")
    @Expose
    var amount: Double? = null,
    @SerializedName("mobile")
    @Expose
    var mobile: String? = null,
    @SerializedName("otp")
    @Expose
    var otp: String? = null
)
