/*
 * One Gson model serves both reading and updating the profile, so every field is nullable and an
 * absent key simply stays null.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer's profile as read (UserProfileResponse) and as sent for an update
 * (UserProfileUpdate). gender is "1" for male and "2" for female.
 */
class ProfileInfo {
    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("firstname")
    @Expose
    var firstname: String? = null

    @SerializedName("lastname")
    @Expose
    var lastname: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("dob")
    @Expose
    var dob: String? = null

    /**
     * Kept as text, so compare it with "1" or "2", not with numbers.
     */
    @SerializedName("gender")
    @Expose
    var gender: String? = null

    @SerializedName("referral_promo_code")
    @Expose
    var referralPromoCode: String? = null

    @SerializedName("is_email_verified")
    @Expose
    var isEmailVerifies: Boolean? = null

    @SerializedName("is_mobile_verified")
    @Expose
    var isMobileVerified: Boolean? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}
