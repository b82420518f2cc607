/*
 * Pairs shipping method and carrier codes with an AddressItem for Gson; the properties are var,
 * unlike Address, so callers can set them after construction.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.address.response.AddressItem

data class AddressInformation(

    @field:Expose
    @field:SerializedName("shipping_method_code")
    var shippingMethodCode: String? = null,

    @field:Expose
    @field:SerializedName("address")
    var address: AddressItem?=null,

    @field:Expose
    @field:SerializedName("shipping_carrier_code")
    var shippingCarrierCode: String? = null
)
