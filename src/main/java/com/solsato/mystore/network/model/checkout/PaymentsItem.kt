package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
*This class is a data model of API response.
* This class will create a model of JSON Object.
* */
data class PaymentsItem(

    @Expose
    @SerializedName("code")
    var code: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @Expose
    @SerializedName("requires_login")
    var requiresLogin: Any? = null,

    @Expose
    @SerializedName("balance")
    var balance: Any? = null,

    @Expose
    @SerializedName("logo_image")
    var logoImage: String? = null,

    @Expose
    @SerializedName("paid_amount")
    var paidAmount: Any? = null,

    @Expose
    @SerializedName("paid_message")
    var paidMessage: Any? = null,

    @Expose
    @SerializedName("selected")
    var selected: Boolean? = null,

    @Expose
    @SerializedName("enabled_payments")
    var enabledPayments: Any? = null,

    @Expose
    @SerializedName("editable")
    var editable: Boolean? = null,

    @Expose
    @SerializedName("order")
    var order: Int? = null,

    @Expose
    @SerializedName("amount_to_pay")
    var amountToPay: Any? = null,

    @Expose
    @SerializedName("cod_fee")
    var codFee: String? = null,

    @Expose
    @SerializedName("notify_message")
    var notifyMessage: Any? = null,

    @Expose
    @SerializedName("currency_code")
    var currencyCode: String? = null,

    @Expose
    @SerializedName("installment_tenures")
    var installmentTenures: Any? = null
)
