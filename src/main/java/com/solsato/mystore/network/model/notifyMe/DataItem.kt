package com.solsato.mystore.network.model.notifyMe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A notify-me subscription: the product, the e-mail or mobile to tell, and the city.
 */
class DataItem {
    @SerializedName("sku")
    @Expose
    var sku: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    /** The setters in the form some screens call them. */
    @JvmName("skuTo") fun setSku(value: String?) { sku = value }
    @JvmName("emailTo") fun setEmail(value: String?) { email = value }
    @JvmName("mobileTo") fun setMobile(value: String?) { mobile = value }
    @JvmName("cityTo") fun setCity(value: String?) { city = value }
}
