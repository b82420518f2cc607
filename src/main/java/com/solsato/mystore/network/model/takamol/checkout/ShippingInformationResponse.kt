/*
 * Maps a shipping-information response to the extension attributes, the available payment methods
 * and the order totals, each read from its own JSON key.
 */
package com.solsato.mystore.network.model.takamol.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.checkout.ShippingInformationExtensionAttributes
import com.solsato.mystore.network.model.ordersAPI.TotalsInformation

class ShippingInformationResponse {
    @SerializedName("extension_attributes")
    @Expose
    var extension_attributes: ShippingInformationExtensionAttributes? = null

    /**
     * Starts as an empty list rather than null, unlike the other two fields.
     */
    @SerializedName("payment_methods")
    @Expose
    var paymentMethod: List<PaymentMethod> = listOf()

    @SerializedName("totals")
    @Expose
    var totalsInformation: TotalsInformation? = null
}
