/*
 * Builds the request body for placing a return order. Each nested section starts as an empty
 * object, so callers can set fields directly without null checks, and Gson writes them under
 * camelCase keys.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceOrderBody {
    @SerializedName("disclaimer")
    @Expose
    var disclaimer = false

    @SerializedName("orderDetails")
    @Expose
    var orderDetails = OrderInfo()

    @SerializedName("returnDetails")
    @Expose
    var returnDetails = PlaceOrderReturnDetails()

    @SerializedName("bankDetails")
    @Expose
    var bankDetails = PlaceOrderBankDetails()

    @SerializedName("productImages")
    @Expose
    var productImages = ArrayList<String>()

    @Expose(deserialize = false, serialize = false)
    var editedImages: MutableMap<String, String?> = HashMap()
}
