/*
 * Models the same payment method JSON as checkout.PaymentMethod under the same keys, but adds
 * payment_service and leaves out session_id. The two classes are therefore not interchangeable,
 * and code reading one cannot take the other.
 */
package com.solsato.mystore.network.model.takamol.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A payment method of the shipping information answer.
 * Properties with private setters can only be filled by Gson through reflection. amountToPay,
 * paymentService, cod_fee, currency_code, code and installmentTenures can also be set from
 * outside.
 */
class PaymentMethod {
    @SerializedName("allow_otp_verify")
    @Expose
    var allowOTPVerify: Boolean? = null
        private set

    @SerializedName("allow_place_order")
    @Expose
    var allowPlaceOrder: Boolean? = null
        private set

    /**
     * Gson reads a JSON number, or a quoted numeric string, into this Double. A string that is not
     * numeric makes the whole parse fail.
     */
    @SerializedName("amount_to_pay")
    @Expose
    var amountToPay: Double? = null

    @SerializedName("balance")
    @Expose
    var balance: String? = null
        private set

    @SerializedName("editable")
    @Expose
    var editable: Any? = null
        private set

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null
        private set

    @SerializedName("enabled_payments")
    @Expose
    var enabledPayments: List<String>? = null
        private set

    @SerializedName("logo_image")
    @Expose
    var logoImage: String? = null
        private set

    /**
     * This field is typed Any, as are editable, order and paidMessage. Gson stores a number as
     * Double, an object as a Map and an array as a List, so readers check the type before casting.
     */
    @SerializedName("notify_message")
    @Expose
    var notifyMessage: Any? = null
        private set

    @SerializedName("order")
    @Expose
    var order: Any? = null
        private set

    @SerializedName("paid_amount")
    @Expose
    var paidAmount: Double? = null
        private set

    @SerializedName("paid_message")
    @Expose
    var paidMessage: Any? = null
        private set

    /**
     * Writable from outside, like amountToPay. It is null when the answer has no payment_service
     * key, and a caller must not read that null as false.
     */
    @SerializedName("payment_service")
    @Expose
    var paymentService: Boolean? = null

    @SerializedName("requires_login")
    @Expose
    var requiresLogin: Boolean? = null
        private set

    @SerializedName("selected")
    @Expose
    var selected: Boolean? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("cod_fee")
    @Expose
    var cod_fee: String? = null

    @SerializedName("currency_code")
    @Expose
    var currency_code: String? = null

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("installment_tenures")
    @Expose
    var installmentTenures: String? = null
}
