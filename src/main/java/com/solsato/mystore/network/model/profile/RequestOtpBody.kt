package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Requesting OTP
 */
class RequestOtpBody(
    @SerializedName("mobile") @Expose var mobile: String? = null,
    @SerializedName("country_code") @Expose var countryCode: String? = null
)
