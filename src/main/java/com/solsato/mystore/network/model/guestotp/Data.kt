/*
 * Holds a guest's contact details, cart id and OTP code as one mutable Gson model, mapping each
 * snake_case JSON key onto a camelCase property.
 */
package com.solsato.mystore.network.model.guestotp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null, and
 * isGuest can be null as well as true or false.
 */
data class Data (

  @SerializedName("country_code" ) @Expose var countryCode : String? = null,
  @SerializedName("cart_id"      ) @Expose var cartId      : String?  = null,
  @SerializedName("is_guest"     ) @Expose var isGuest     : Boolean? = null,
  @SerializedName("mobile"       ) @Expose var mobile      : String?  = null,
  @SerializedName("email"        ) @Expose var email       : String? = null,
  @SerializedName("confirm_email") @Expose var confirmEmail: String? = null,
  @SerializedName("name"         ) @Expose var name        : String? = null,
  @SerializedName("lastname"     ) @Expose var lastname    : String? = null,
  @SerializedName("otp_code"     ) @Expose var otpCode     : String? = null,


  )
