/*
 * Maps the refund_details block of a return response. Every amount, including refunded_amount,
 * arrives as a String, so callers must parse it before doing arithmetic.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefundDetails {
    @SerializedName("cod_premium")
    @Expose
    var codPremium: String? = null

    /**
     * All five fields are nullable and stay null when their key is absent from the JSON.
     */
    @SerializedName("currency_code")
    @Expose
    var currencyCode: String? = null

    @SerializedName("item_price")
    @Expose
    var itemPrice: String? = null

    @SerializedName("refunded_amount")
    @Expose
    var refundedAmount: String? = null

    @SerializedName("shipping_fees")
    @Expose
    var shippingFees: String? = null
}
