/*
 * Groups payment and card values that are read from or written to JSON under snake_case keys.
 * Every property is a nullable var defaulting to null, so Kotlin emits a no-argument constructor
 * and each field can be set on its own after creation.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PayFortDetails(

    @SerializedName("amount")
    @Expose
    var amount: String? = null,

    @SerializedName("card_number")
    @Expose
    var cardNumber: String? = null,

    @SerializedName("card_holder_name")
    @Expose
    var cardHolderName: String? = null,

    @SerializedName("payment_option")
    @Expose
    var paymentOption: String? = null,

    @SerializedName("expiry_date")
    @Expose
    var expiryDate: String? = null,

    @SerializedName("merchant_reference")
    @Expose
    var merchantReference: String? = null,

    @SerializedName("fort_id")
    @Expose
    var fortId: String? = null,

    @SerializedName("currency")
    @Expose
    var currency: String? = null,

    @SerializedName("customer_name")
    @Expose
    var customerName: String? = null,

    @SerializedName("sdk_token")
    @Expose
    var sdkToken: String? = null,

    @SerializedName("customer_email")
    @Expose
    var customerEmail: String? = null


)
