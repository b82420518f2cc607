package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of the totals (subtotal, shipping, VAT, grand total ...), as the checkout and the
 * order details show it. value is text, for example "120.00".
 */
class TotalSegment {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    @SerializedName("currencyCode")
    @Expose
    var currencyCode: String? = null
}
