/*
 * Gson fills a ProductEDS from the cart JSON by the annotated keys, and each field stays null when
 * its key is absent.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A cart item that can get the employee discount, with its price and discounted price.
 */
class ProductEDS {
    @SerializedName("item_id")
    @Expose
    var itemId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("manufacturer")
    @Expose
    var manufacturer: String? = null

    /**
     * The price stays as text, so any arithmetic on it needs parsing first, and parsing fails on
     * non-numeric text.
     */
    @SerializedName("product_price")
    @Expose
    var productPrice: String? = null

    @SerializedName("currency_code")
    @Expose
    var currencyCode: String? = null

    @SerializedName("employee_discount_price_formatted")
    @Expose
    var employeeDiscountPriceFormatted: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null
}
