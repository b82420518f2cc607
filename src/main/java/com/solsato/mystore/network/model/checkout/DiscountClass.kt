package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of applying or removing a coupon: the message to show.
 */
class DiscountClass {
    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
