/*
 * Wraps an AddressInformation under the addressInformation JSON key, forming the body of a
 * shipping-information request.
 */
package com.solsato.mystore.network.model.takamol.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShippingInformationReqBuilder {
    @SerializedName("addressInformation")
    @Expose
    var addressInformation: AddressInformation? = null
}
