/*
 * Models one order's tracking details as returned by the server, including payment totals, payment
 * details, shipments and status steps. Amounts, dates and identifiers are kept as strings. Every
 * field is nullable with a null default. The status field is parsed through the custom steps
 * deserializer, so it accepts either an array or a keyed object.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class OrderTrackingDetails {
    @SerializedName("currency_code")
    @Expose
    var currencyCode: String? = null

    @SerializedName("is_print_invoice")
    @Expose
    var isPrintInvoice: Boolean? = null

    @SerializedName("is_return_allowed")
    @Expose
    var isReturnAllow: Boolean? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("order_cancel")
    @Expose
    var orderCancel: Boolean? = null

    @SerializedName("order_date")
    @Expose
    var orderDate: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("order_number")
    @Expose
    var orderNumber: String? = null

    @SerializedName("order_state")
    @Expose
    var orderState: String? = null

    @SerializedName("order_status")
    @Expose
    var orderStatus: String? = null

    @SerializedName("paid_amount")
    @Expose
    var paid_amount: String? = null

    @SerializedName("payment")
    @Expose
    var payment: List<TotalSegment>? = null

    @SerializedName("payment_details")
    @Expose
    var paymentDetails: List<PaymentDetails>? = null

    @SerializedName("payment_method")
    @Expose
    var paymentMethod: String? = null

    @SerializedName("shipments")
    @Expose
    val shipments: List<ShipmentSegment>? = null

    /**
     * Holds the raw value of the "shipping" key with no declared type, so the parser yields nested
     * maps, lists, strings, numbers or booleans.
     */
    @SerializedName("shipping")
    @Expose
    val shipping_: Any? = null

    /**
     * Despite its name, this holds the "shipping_method" text, not the "shipping" key.
     */
    @SerializedName("shipping_method")
    @Expose
    var shipping: String? = null

    @SerializedName("status")
    @Expose
    @JsonAdapter(OrderStepsDeserializer::class)
    var status: OrderSteps? = null

    @SerializedName("store_address")
    @Expose
    var storeAddress: String? = null

    @SerializedName("vat_reg_no")
    @Expose
    var vatRegNo: String? = null

    @SerializedName("waiting_amount")
    @Expose
    var waiting_amount: String? = null
}
