/*
 * Maps a shipping-information reply holding totals, the extension attributes and a top-level
 * payment method list, so payment methods can arrive at two levels.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.ordersAPI.TotalsInformation

/**
 * Shares no keys with ShippingInformationExtensionAttributes except payment_methods, which maps to
 * PaymentMethod in both.
 */
class ShippingInformationResponse {
    @Expose
    @SerializedName("totals")
    var totalsInformation: TotalsInformation? = null


    @Expose
    @SerializedName("extension_attributes")
    var extension_attributes: ShippingInformationExtensionAttributes? = null

    /**
     * Defaults to empty when the key is absent from the reply.
     */
    @Expose
    @SerializedName("payment_methods")
    var paymentMethod: List<PaymentMethod> = emptyList()
}
