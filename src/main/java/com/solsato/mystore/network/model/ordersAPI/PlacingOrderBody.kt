/*
 * Request body for placing an order, pairing a payment method with a shipping method.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlacingOrderBody {
    @SerializedName("paymentMethod")
    @Expose
    var method: Method? = null

    /**
     * Starts as a fresh shipping method rather than null.
     */
    @SerializedName("shippingMethod")
    @Expose
    var shipping: ShippingMethod? = ShippingMethod()
}
