/*
 * Holds the per-item extension data of a cart item, mapped by Gson from snake_case JSON keys onto
 * Kotlin properties. ProductOption wraps it, and bundle options nest inside it as a list.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Amounts and prices are kept as strings, so they must be parsed before any arithmetic. Gson
 * cannot find a no-argument constructor here and skips the Kotlin constructor, so a missing key
 * leaves a property null despite its non-null type, and the null default of bundleOptions applies
 * only when the object is built from Kotlin.
 */
data class ExtensionAttributes(

    @SerializedName("amount_with_tax")
    @Expose
    var amountWithTax: String,
    @SerializedName("availability_message")
    @Expose
    var availabilityMessage: String,
    @SerializedName("availability_status")
    @Expose
    var availabilityStatus: String,
    @SerializedName("currency")
    @Expose
    var currency: String,
    @SerializedName("currency_code")
    @Expose
    var currencyCode: String,
    @SerializedName("image_url")
    @Expose
    var imageUrl: String,
    @SerializedName("is_digital")
    @Expose
    var isDigital: Boolean,
    @SerializedName("manufacturer")
    @Expose
    var manufacturer: String,
    @SerializedName("meta_title")
    @Expose
    var metaTitle: String,
    @SerializedName("net_amount")
    @Expose
    var netAmount: String,
    @SerializedName("raw_price")
    @Expose
    var rawPrice: String,
    @SerializedName("tax_amount")
    @Expose
    var taxAmount: String,
    @SerializedName("total_amount")
    @Expose
    var totalAmount: String,
    @SerializedName("bundle_options")
    @Expose
    var bundleOptions: List<BundleOption>? = null

)
