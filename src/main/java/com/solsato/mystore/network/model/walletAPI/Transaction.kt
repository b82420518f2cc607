/*
 * Holds one transaction's amounts, dates, status and flags; amounts and dates are Strings, so
 * callers must parse them.
 */
package com.solsato.mystore.network.model.walletAPI

data class Transaction(
    val balance: String,
    val created_at: String,
    val currency_code: String,
    val expiry: Any,
    val id: String,
    val increment_id: String,
    val is_cod: Boolean,
    val is_enabled: Boolean,
    val is_redeemable: Boolean,
    val is_redeemed: Boolean,
    val payment_image_url: String,
    val payment_mode: String,
    val payment_type: String,
    val redeemed_amount: String,
    val status: String,
    val transaction_amount: String,
    val transaction_date: String,
    val updated_at: String
)
