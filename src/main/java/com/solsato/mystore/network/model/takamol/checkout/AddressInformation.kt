/*
 * Pairs the billing and shipping addresses, both of type ResultListGlobal, for the
 * addressInformation field of ShippingInformationReqBuilder; each stays null until set.
 */
package com.solsato.mystore.network.model.takamol.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.takamol.wallet.ResultListGlobal

class AddressInformation {
    @SerializedName("billingAddress")
    @Expose
    var billingAddress: ResultListGlobal? = null

    @SerializedName("shippingAddress")
    @Expose
    var shippingAddress: ResultListGlobal? = null
}
