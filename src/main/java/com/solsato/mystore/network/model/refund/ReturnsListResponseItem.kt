/*
 * One entry of the returns list. It holds the total count, kept as the raw total_count string, and
 * the RefundRequest entries under returns.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReturnsListResponseItem {
    @SerializedName("total_count")
    @Expose
    var total_count: String? = null

    @SerializedName("returns")
    @Expose
    var returnsList: List<RefundRequest>? = null
}
