/*
 * Gson fills one order from the list JSON. No Product is imported, so products resolves to
 * ordersAPI's own Product, not the return-check Product.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order of the customer's order list.
 */
class OrderListItem {
    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("order_number")
    @Expose
    var orderNumber: String? = null

    /**
     * Kept as the text sent, so sorting or comparing by date needs parsing.
     */
    @SerializedName("order_date")
    @Expose
    var orderDate: String? = null

    @SerializedName("order_status")
    @Expose
    var orderStatus: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
