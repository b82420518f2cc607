/*
 * Holds one wallet balance snapshot, split into per-kind balance objects plus currency and flags.
 */
package com.solsato.mystore.network.model.walletAPI

data class WalletBalanceItem(
    val cod_balance: CodBalance,
    val compensation_balance: CompensationBalance,
    val currency_code: String,
    val online_balance: OnlineBalance,
    val otp_expiry_time: Int,
    val total_balance: String,
    val tradein_enabled: Boolean,
    val wallet_description: String
)
