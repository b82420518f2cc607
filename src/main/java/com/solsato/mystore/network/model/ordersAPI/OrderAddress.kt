package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty values, so an unset field is still sent as an empty string or list.
 */
class OrderAddress {
    @SerializedName("city")
    @Expose
    var city: String = ""


    @SerializedName("firstname")
    @Expose
    var firstname: String = ""


    @SerializedName("postcode")
    @Expose
    var postcode: String = ""


    @SerializedName("street")
    @Expose
    var street: List<String> = listOf()


    @SerializedName("telephone")
    @Expose
    var telephone: String = ""

}
