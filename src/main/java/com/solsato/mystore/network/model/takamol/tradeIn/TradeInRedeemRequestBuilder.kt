/*
 * Request body for redeeming a trade-in; every field is mutable, and site and channel start with
 * fixed values.
 */
package com.solsato.mystore.network.model.takamol.tradeIn

class TradeInRedeemRequestBuilder {
    var siteCode: String? = "SA"
    var tradeIn: TradeIn? = null
    var customerUuid: String? = null
    var cityCode: String? = null
    var channelCode: String? = "mystore_android"

    /** The setters in the form WalletSubFragments calls them. */
    @JvmName("tradeInTo") fun setTradeIn(value: TradeIn?) { tradeIn = value }
    /**
     * Renamed on the JVM because setCityCode would clash with the setter generated for var
     * cityCode.
     */
    @JvmName("cityCodeTo") fun setCityCode(value: String?) { cityCode = value }
    /**
     * Renamed for the same clash, here with customerUuid's setter.
     */
    @JvmName("customerUuidTo") fun setCustomerUuid(value: String?) { customerUuid = value }
}
