/*
 * Mutable body of a withdrawal request with a bank detail id, the customer id read from
 * preferences at construction, a transaction list that starts empty, and fixed channel and site
 * codes.
 */
package com.solsato.mystore.network.model.takamol.wallet

import com.solsato.mystore.utils.SharedPrefrenceManager
import java.util.ArrayList

class WalletWithdrawalAmountRequestBuilder {
    var bankDetailUuid: String? = null
    var customerUuid: String? = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
    var walletTransactionList: ArrayList<WalletTransaction> = ArrayList()
    var channelCode: String? = "mystore_android"
    var siteCode: String? = "SA"

    /** The setters in the form WalletSubFragments calls them. */
    @JvmName("walletTransactionListTo") fun setWalletTransactionList(value: ArrayList<WalletTransaction>) { walletTransactionList = value }
    @JvmName("customerUuidTo") fun setCustomerUuid(value: String?) { customerUuid = value }
}
