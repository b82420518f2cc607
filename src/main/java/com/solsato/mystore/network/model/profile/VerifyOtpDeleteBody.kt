/*
 * Wraps a VerifyOtpDelete under the JSON key data, so the code sits one level deep.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOtpDeleteBody(
    @SerializedName("data")
    @Expose
    var otpData: VerifyOtpDelete?=null
)
