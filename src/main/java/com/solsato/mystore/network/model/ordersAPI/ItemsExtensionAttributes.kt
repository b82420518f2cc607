package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Nested under an item's "extension_attributes" key.
 */
class ItemsExtensionAttributes {
    @SerializedName("availability_message")
    @Expose
    var availabilityMessage: String? = null

    @SerializedName("availability_status")
    @Expose
    var availabilityStatus: String? = null

    @SerializedName("currency_code")
    @Expose
    var currencyCode: String? = null

    /**
     * Null, not false, when the key is absent.
     */
    @SerializedName("is_digital")
    @Expose
    var isDigital: Boolean? = null
}
