package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A one-time code to check (the data of VerifyOtpBody), with the mobile or e-mail it was sent to
 * and, for a guest, the cart.
 */
class VerifyOtp {
    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("otp_code")
    @Expose
    var otpCode: String? = null

    @SerializedName("cart_id")
    @Expose
    var cartId: String? = null

    @SerializedName("is_guest")
    @Expose
    var isGuest: Boolean? = null

    /** isGuest under the name some screens use. */
    var guest: Boolean?
        get() = isGuest
        @JvmName("guestTo") set(value) { isGuest = value }
}
