package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A digital product of the cart that is recharged straight onto a mobile number.
 */
class DirectRechargeProduct {
    @SerializedName("sku")
    @Expose
    var sku: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
