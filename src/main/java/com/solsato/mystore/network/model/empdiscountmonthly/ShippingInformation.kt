/*
 * Gson model wrapping one nested object under the camelCase key "addressInformation", unlike the
 * snake_case keys in ExtensionAttributes.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShippingInformation(
    @SerializedName("addressInformation")
    @Expose
    var addressInformation: AddressInformation? = null
)
