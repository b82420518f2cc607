package com.solsato.mystore.network.model.takamol.wallet

/**
 * A wallet refund picked for a withdrawal, with its amount.
 */
class WalletTransaction {
    var walletTransactionUuid: String? = null
    var amount: String? = null
}
