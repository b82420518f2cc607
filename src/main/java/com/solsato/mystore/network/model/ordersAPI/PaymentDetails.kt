/*
 * Holds a payment entry's code and icon, both optional strings read from JSON.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentDetails {
    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("icon")
    @Expose
    val icon: String? = null

}
