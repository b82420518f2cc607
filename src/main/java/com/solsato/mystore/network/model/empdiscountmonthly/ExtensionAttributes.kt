/*
 * Gson model for an object holding three optional nested objects, each read from its snake_case
 * JSON key; a field is left null when its key is missing.
 */
package com.solsato.mystore.network.model.empdiscountmonthly

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExtensionAttributes(
    @SerializedName("shipping_information")
    @Expose
    var shippingInformation: ShippingInformation? = null,
    @SerializedName("save_payment")
    @Expose
    var savePayment: SavePayment? = null,
    @SerializedName("confirm_payment")
    @Expose
    var confirmPayment: ConfirmPayment? = null
)
