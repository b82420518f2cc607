/*
 * Gson model that holds EDS options, a product list that may contain null entries, and a message.
 * All three default to null.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EDSResponse {
    @SerializedName("eds_options")
    @Expose
    var edsOptions: EdsOptions? = null

    @SerializedName("products")
    @Expose
    var products: List<ProductEDS?>? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

}
