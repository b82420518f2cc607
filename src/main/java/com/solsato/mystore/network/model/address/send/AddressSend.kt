/*
 * Wraps a single AddressItem so that Gson writes it as a nested JSON object under the "address"
 * key.
 */
package com.solsato.mystore.network.model.address.send

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.address.response.AddressItem

data class AddressSend (
    @SerializedName("address")
    @Expose
    var address:AddressItem
)
