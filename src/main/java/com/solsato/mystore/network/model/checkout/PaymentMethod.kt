/*
 * Holds one payment method as Gson reads it from the shipping information answer. Each field stays
 * null when its key is missing, so a null Boolean means unknown, not false. App code can set only
 * code, amountToPay, installmentTenures, cod_fee, currency_code and sessionId.
 * QitafPinGuestDialogAction, for example, builds an empty one with code "qitaf" to confirm a guest
 * payment.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
*This class is a data model of API response.
* This class will create a model of JSON Object.
* A payment method of the shipping information answer.
* */
class PaymentMethod {

    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null
        private set

    @SerializedName("requires_login")
    @Expose
    var requiresLogin: Boolean? = null
        private set

    @SerializedName("balance")
    @Expose
    var balance: String? = null
        private set

    @SerializedName("logo_image")
    @Expose
    var logoImage: String? = null
        private set

    @SerializedName("paid_amount")
    @Expose
    var paidAmount: Double? = null
        private set

    /**
     * Because this is typed Any, Gson fills it with whatever JSON shape arrives: a String, a
     * Double for any number, a Map for an object or a List for an array. Readers must check the
     * type before casting.
     */
    @SerializedName("paid_message")
    @Expose
    var paidMessage: Any? = null
        private set

    @SerializedName("selected")
    @Expose
    var selected: Boolean? = null
        private set

    @SerializedName("enabled_payments")
    @Expose
    var enabledPayments: List<String>? = null
        private set

    @SerializedName("editable")
    @Expose
    var editable: Any? = null
        private set

    @SerializedName("order")
    @Expose
    var order: Any? = null
        private set

    @SerializedName("amount_to_pay")
    @Expose
    var amountToPay: Double? = null

    @SerializedName("notify_message")
    @Expose
    var notifyMessage: Any? = null
        private set

    @SerializedName("installment_tenures")
    @Expose
    var installmentTenures: String? = null

    @SerializedName("allow_place_order")
    @Expose
    var allowPlaceOrder: Boolean? = null
        private set
    /**
     * Kept as text because Gson turns a JSON number such as 15 into "15", so callers parse it
     * before doing sums with it.
     */
    @SerializedName("cod_fee")
    @Expose
    var cod_fee: String? = null


    @SerializedName("currency_code")
    @Expose
    var currency_code: String? = null
    @SerializedName("allow_otp_verify")
    @Expose
    var allowOTPVerify: Boolean? = null
        private set

    /** The payment session the saved cards of this method are listed for. */
    @SerializedName("session_id")
    @Expose
    var sessionId: String? = null
}
