package com.solsato.mystore.network.model.profile

/**
 * The data of an OTP request (OtpBody): the mobile number and its country code.
 */
typealias OtpData = RequestOtpBody
