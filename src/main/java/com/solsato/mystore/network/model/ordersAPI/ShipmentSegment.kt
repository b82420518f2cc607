/*
 * Models one shipment of an order: whether a return is allowed, its step status and its products.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class ShipmentSegment {
    @SerializedName("is_return_allowed")
    @Expose
    private var is_return_allowed: Boolean? = null

    /**
     * This accessor is the only public way to read the private flag, and it returns null when the
     * key was absent.
     */
    fun is_return_allowed(): Boolean? {
        return is_return_allowed
    }

    @SerializedName("status")
    @Expose
    @JsonAdapter(value = OrderStepsDeserializer::class)
    var status: OrderSteps? = null

    @SerializedName("products")
    @Expose
    var products: List<OrderProduct>? = null
}
