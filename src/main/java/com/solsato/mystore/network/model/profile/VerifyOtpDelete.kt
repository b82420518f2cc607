/*
 * Holds the OTP code, which Gson reads and writes under the otp_code key.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyOtpDelete {
    @SerializedName("otp_code")
    @Expose
    var otpCode: String? = null
}
