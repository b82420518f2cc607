/*
 * Groups one compensation refund, one refund and one request record together.
 */
package com.solsato.mystore.network.model.walletAPI

data class WalletFilterResponseItem(
    val compensation_refund: CompensationRefund,
    val myrefund: Myrefund,
    val myrequest: Myrequest
)
