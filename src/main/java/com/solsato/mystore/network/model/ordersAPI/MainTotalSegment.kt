/*
 * Gson fills code, title and value from a totals line. value stays text, and unlike TotalSegment
 * there is no currencyCode.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of the cart totals' own total_segments.
 */
class MainTotalSegment {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null
}
