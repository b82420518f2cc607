/*
 * Describes one ordered product as read from JSON. Prices, quantities and identifiers are kept as
 * strings. The product's progress is a list of status steps. Every field except pins is nullable
 * and starts as null, so a key missing from the JSON leaves that field null.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderProduct {
    @SerializedName("currency_code")
    @Expose
    val currency_code: String? = null

    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("is_digital")
    @Expose
    val isDigital: Boolean? = null

    @SerializedName("manufacturer")
    @Expose
    val manufacturer: String? = null

    @SerializedName("meta_title")
    @Expose
    val metaTitle: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("order_qty")
    @Expose
    val orderQty: String? = null


    @SerializedName("pin_message")
    @Expose
    val pinMessage: String? = null

    @SerializedName("price")
    @Expose
    val price: String? = null

    @SerializedName("serial_number")
    @Expose
    var serialNumber: String? = null

    @SerializedName("sku")
    @Expose
    val sku: String? = null

    @SerializedName("status")
    @Expose
    val status: List<OrderStatus>? = null

    /**
     * Keeps its empty-list default when the key is absent, because the no-argument constructor
     * runs before the fields are filled. Elements arrive as untyped values.
     */
    @SerializedName("pins")
    @Expose
    var pins: List<Any> = emptyList()
}
