/*
 * Holds one step of an order's progress and classifies it by an exact, case-sensitive match on the
 * step status text.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderStatus {
    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("order_status")
    @Expose
    val orderStatus: String? = null

    @SerializedName("step_status")
    @Expose
    val stepStatus: String? = null

    /**
     * A null or unrecognised step status makes all three checks return false.
     */
    fun isCanceld(): Boolean {
        return stepStatus == "cancel"
    }

    fun isClosed(): Boolean {
        return  stepStatus == "closed"
    }

    fun isActive(): Boolean {
        return stepStatus == "active"
    }
}
