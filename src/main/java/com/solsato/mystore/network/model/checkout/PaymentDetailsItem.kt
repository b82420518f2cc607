package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
*This class is a data model of API response.
* This class will create a model of JSON Object.
* */
data class PaymentDetailsItem(

    @Expose
    @SerializedName("payment_code")
    var paymentCode: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: Double? = null,

    @Expose
    @SerializedName("mobile")
    var mobile: String? = null,

    @Expose
    @SerializedName("country_code")
    var countryCode: String? = null,

    @Expose
    @SerializedName("otp")
    var otp: String? = null,

    @Expose
    @SerializedName("tenure")
    var tenure: Int? = null
)
