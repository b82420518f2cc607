/*
 * Gson envelope nesting the OTP data object under JSON key data.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpBody(
    @SerializedName("data") @Expose
    var otpData: OtpData? = null
)
