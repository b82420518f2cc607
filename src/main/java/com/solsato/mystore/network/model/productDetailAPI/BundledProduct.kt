/*
 * Models one bundled product read by Gson, with every field nullable, plus helpers that turn those
 * fields into display strings.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class BundledProduct {

    @Expose
    @SerializedName("currency_code")
    val currencyCode: String? = null

    @Expose
    @SerializedName("id")
    val id: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("is_free")
    val isFree: Boolean? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("offer_percent")
    val offerPercent: Float? = null


    @Expose
    @SerializedName("options")
    val options: List<Any?>? = null

    @Expose
    @SerializedName("price")
    val price: String? = null

    @Expose
    @SerializedName("product_sku")
    val product_sku: String? = null

    @Expose
    @SerializedName("qty")
    val qty:  Int? = null

    @Expose
    @SerializedName("slug")
    val slug: String? = null

    @Expose
    @SerializedName("special_price")
    val specialPrice: String? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("stock_status")
    val stockStatus: Boolean? = null

    /**
     * Kotlin's toString on a nullable value gives the text null when offerPercent is absent; 15.0f
     * becomes 15.0.
     */
    fun getItemDiscount():String {
        return  offerPercent.toString()
    }

    /**
     * Only an exact 0.0f counts as no discount.
     */
    fun hasDiscount(): Boolean {
        return offerPercent != 0.0f
    }

    /**
     * The leading space stays in the result, so specialPrice 80.00 with code USD gives " 80.00
     * USD".
     */
    fun getPriceFinal():String {
        return " $specialPrice $currencyCode"
    }

    /**
     * Currency comes first here, unlike getPriceFinal, so the result reads USD 100.00.
     */
    fun getPriceBundle():String {
        return "$currencyCode $price"
    }

    /** getPriceBundle() in the property form some screens use. */
    val priceBundle: String @JvmName("priceBundleOf") get() = getPriceBundle()

    /**
     * A missing qty prints as Qty: null.
     */
    fun getQtyNum():String {
        return "Qty: $qty"
    }



}
