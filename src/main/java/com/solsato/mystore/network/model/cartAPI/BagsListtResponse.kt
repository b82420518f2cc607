/*
 * Models one cart line as Gson reads it from the cart API, with each JSON key bound by
 * @SerializedName and @Expose. Two helpers turn the tax-inclusive amount and the quantity into
 * text for screens.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BagsListtResponse(
    @Expose
    @SerializedName("extension_attributes")
    var extensionAttributes: ExtensionAttributes,
    @Expose
    @SerializedName("item_id")
    var itemId: Int,
    @Expose
    @SerializedName("name")
    var name: String,
    @Expose
    @SerializedName("price")
    var price: Float,
    @Expose
    @SerializedName("product_type")
    var productType: String,
    @Expose
    @SerializedName("qty")
    var qty: Int,
    @Expose
    @SerializedName("quote_id")
    var quoteId: String,
    @Expose
    @SerializedName("sku")
    var sku: String,
    @Expose
    @SerializedName("product_option")
    var productOption: ProductOption? = null
) {
    // The stored value is kept, but reads always come from the extension attributes.
    var manufacturer: String? = null
        get() = extensionAttributes.manufacturer
        set(value) {
            field = value
        }

    /**
     * Joins the extension attributes' tax-inclusive amount and currency code with a space, so
     * "12.50" and "EUR" give "12.50 EUR". The price field is not used here.
     */
    fun displayedPrice(): String =
        extensionAttributes.amountWithTax + " " + extensionAttributes.currencyCode


    /**
     * A qty of 3 gives "3".
     */
    fun itemQuantity(): String = qty.toString()
}
