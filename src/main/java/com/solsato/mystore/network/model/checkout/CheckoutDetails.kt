/*
 * Gson model of the checkout state read from the server, covering coupon and promo flags, payment
 * and shipping settings, delivery time choices and the two addresses. Every property is nullable
 * and starts as null, so a key missing from the JSON leaves it null, and a null flag is not the
 * same as false. @SerializedName ties each Kotlin name to its snake_case key. @Expose only matters
 * when Gson is built to skip unexposed fields.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.address.response.AddressItem

class CheckoutDetails {
    @SerializedName("disable_coupon_error_msg")
    @Expose
    var disableCouponErrorMsg: String? = null

    @SerializedName("is_enable_promo")
    @Expose
    var isEnablePromo: Boolean? = null

    @SerializedName("direct_recharge_products")
    @Expose
    var directRechargeProducts: List<DirectRechargeProduct>? = null

    @SerializedName("new_token")
    @Expose
    var newToken: String? = null

    @SerializedName("remember_new_card")
    @Expose
    var rememberNewCard: Boolean? = null

    /**
     * The method and carrier codes arrive under separate keys, so either one can be null while the
     * other is set.
     */
    @SerializedName("shipping_method_code")
    @Expose
    var shippingMethodCode: String? = null

    @SerializedName("is_direct_recharge")
    @Expose
    var isDirectRecharge: Boolean? = null

    @SerializedName("shipping_carrier_code")
    @Expose
    var shippingCarrierCode: String? = null

    @SerializedName("is_virtual")
    @Expose
    var isVirtual: Boolean? = null

    @SerializedName("free_payment_code")
    @Expose
    var freePaymentCode: String? = null

    @SerializedName("delivery_time_options")
    @Expose
    var deliveryTimeOptions: List<String>? = null

    @SerializedName("free_checkout")
    @Expose
    var freeCheckout: Boolean? = null

    @SerializedName("employee_discount")
    @Expose
    var employeeDiscount: Boolean? = null

    @SerializedName("disable_remove_coupon")
    @Expose
    var disableRemoveCoupon: Boolean? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    /**
     * Uses the same AddressItem type as AddressInformation, so the address model is shared.
     */
    @SerializedName("shipping_address")
    @Expose
    var shippingAddress: AddressItem? = null

    @SerializedName("billing_address")
    @Expose
    var billingAddress: AddressItem? = null

}
