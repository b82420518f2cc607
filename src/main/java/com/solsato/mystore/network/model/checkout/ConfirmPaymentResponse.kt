/*
 * Immutable Gson model of a payment confirmation: amounts, currency, waiting-payment details,
 * individual payments and whether order placement is enabled.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any key may be missing. amountToPay is typed Any, so Gson
 * fills it with a Double for a JSON number or a String for text. The payments list may hold null
 * elements.
 */
data class ConfirmPaymentResponse(
    @SerializedName("amount_paid")
    @Expose
    val amountPaid: String? = null,

    @SerializedName("waiting_payment_image")
    @Expose
    val waitingPaymentImage: String? = null,

    @SerializedName("excess_paid_disable_msg")
    @Expose
    val excessPaidDisableMsg: String? = null,

    @SerializedName("amount_to_pay")
    @Expose
    val amountToPay: Any? = null,

    @SerializedName("payments")
    @Expose
    val payments: List<PaymentsItem?>? = null,

    @SerializedName("enable_order_place")
    @Expose
    val enableOrderPlace: Boolean? = null,

    @SerializedName("currency_code")
    @Expose
    val currencyCode: String? = null,

    @SerializedName("waiting_payment_amount")
    @Expose
    val waitingPaymentAmount: String? = null
)
