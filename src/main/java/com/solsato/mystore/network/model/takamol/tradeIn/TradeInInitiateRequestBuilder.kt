package com.solsato.mystore.network.model.takamol.tradeIn

/**
 * Body of starting a trade-in: the customer, the national id and the city.
 */
class TradeInInitiateRequestBuilder {
    var siteCode: String? = "SA"
    var channelCode: String? = "mystore_android"
    var customerUuid: String? = null
    var nationalId: String? = null
    var cityCode: String? = null

    /** The setters in the form WalletSubFragments calls them. */
    @JvmName("customerUuidTo") fun setCustomerUuid(value: String?) { customerUuid = value }
    @JvmName("nationalIdTo") fun setNationalId(value: String?) { nationalId = value }
    @JvmName("cityCodeTo") fun setCityCode(value: String?) { cityCode = value }
}
