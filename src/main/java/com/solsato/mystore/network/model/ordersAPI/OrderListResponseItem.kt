/*
 * One element of the order list response, holding a list of orders and the total count as a
 * string.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderListResponseItem {
    @SerializedName("orders")
    @Expose
    var orders: List<OrderListItem>? = null

    @SerializedName("total_count")
    @Expose
    var total_count: String? = null
}
