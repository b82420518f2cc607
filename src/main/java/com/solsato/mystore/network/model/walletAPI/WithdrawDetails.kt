package com.solsato.mystore.network.model.walletAPI

/*
    data class to show withdraws details
 */
data class WithdrawDetails (

    val filter: String,
    val wallet_transaction_id: List<String>

)
