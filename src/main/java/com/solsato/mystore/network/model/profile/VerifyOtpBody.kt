/*
 * Gson envelope nesting the OTP verification object under JSON key data.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpBody(
    @SerializedName("data") @Expose
    var otpData: VerifyOtp? = null

)
