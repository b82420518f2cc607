/*
 * Holds a shipping-information reply's extension attributes: order permission, a payment error
 * message, per-platform payment counts, and per-platform and general payment method lists.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShippingInformationExtensionAttributes {
    @Expose
    @SerializedName("allow_place_order")
    var allowPlaceOrder: Boolean? = null

    @Expose
    @SerializedName("payment_error_msg")
    var paymentErrorMsg: String? = null

    @Expose
    @SerializedName("allowed_payment_count")
    var allowed_payment_count: Int? = null

    @Expose
    @SerializedName("allowed_payment_ios_count")
    var allowedPaymentIosCount: Int? = null

    @Expose
    @SerializedName("allowed_payment_android_count")
    var allowedPaymentAndroidCount: Int? = null


    @Expose
    @SerializedName("payment_methods_android")
    var paymentMethodsAndroid: List<PaymentMethod>? = null

    /**
     * Typed as Any, so Gson yields its generic values, such as maps for JSON objects, not
     * PaymentMethod.
     */
    @Expose
    @SerializedName("payment_methods_ios")
    var paymentMethodsIos: List<Any>? = null

    /**
     * The empty list remains only when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("payment_methods")
    var paymentMethod: List<PaymentMethod> = emptyList()


}
