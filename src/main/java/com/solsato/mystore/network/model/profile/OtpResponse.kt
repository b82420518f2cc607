package com.solsato.mystore.network.model.profile

/**
 * The response for OTP request call.
 */
class OtpResponse : ArrayList<OtpSuccess>()
