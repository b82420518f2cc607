/*
 * Names a shipping carrier and method for the request body.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShippingMethod {

    /**
     * The carrier_code key maps to shippingMethodCode, and method_code maps to
     * shippingCarrierCode. Both default to "ajeek".
     */
    @SerializedName("carrier_code")
    @Expose
    var shippingMethodCode: String ="ajeek"

    @SerializedName("method_code")
    @Expose
    var shippingCarrierCode: String ="ajeek"
}
