/*
 * One guest record whose property names must match the JSON keys exactly, as no SerializedName is
 * given.
 */
package com.solsato.mystore.network.model.guest

data class GuestDetailsResponseItem(
    val allow_otp_verification: Boolean,
    val country_code: String,
    val email: String,
    val firstname: String,
    val is_mobile_verified: Boolean,
    val lastname: String,
    val mobile: String
)
