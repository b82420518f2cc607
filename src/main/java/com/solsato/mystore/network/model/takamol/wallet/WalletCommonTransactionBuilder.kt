package com.solsato.mystore.network.model.takamol.wallet

import com.solsato.mystore.utils.SharedPrefrenceManager

/**
 * Body of the wallet transaction and withdrawal lists: the report (e.g. "myrefund") and its filter.
 */
class WalletCommonTransactionBuilder {
    var customerUuid: String? = SharedPrefrenceManager.getSharedPrefInstance().customerUuid
    var reportType: String? = null
    var filter: String? = null
    var channelCode: String? = "mystore_android"
    var siteCode: String? = "SA"

    /** The setters in the form WalletSubFragments calls them. */
    @JvmName("reportTypeTo") fun setReportType(value: String?) { reportType = value }
    @JvmName("filterTo") fun setFilter(value: String?) { filter = value }
}
