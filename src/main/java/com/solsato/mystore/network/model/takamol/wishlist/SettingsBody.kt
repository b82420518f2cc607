/*
 * Holds eight values in one immutable data class: the two enabled flags are Booleans and all the
 * others are Strings.
 */
package com.solsato.mystore.network.model.takamol.wishlist

data class SettingsBody(
    val customerDeleteEnabled: Boolean,
    val maximumAddress: String,
    val maximumCards: String,
    val otpElapseTime: String,
    val otpLength: String,
    val otpResendInterval: String,
    val firebaseToken: String,
    val walletRechargeEnabled: Boolean

)
