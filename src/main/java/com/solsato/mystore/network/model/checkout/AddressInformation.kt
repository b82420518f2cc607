/*
 * Holds the billing and shipping addresses as Gson-mapped AddressItem fields. Either stays null
 * when its JSON key is absent.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.address.response.AddressItem

class AddressInformation {
    @SerializedName("billing_address")
    @Expose
    var billingAddress: AddressItem? = null

    @SerializedName("shipping_address")
    @Expose
    var shippingAddress: AddressItem? = null

}
