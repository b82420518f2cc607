/*
 * Holds a totals object mapped by Gson, field by JSON key. Each money amount appears twice, once
 * plain and once with a base_ prefix, next to two currency codes. Line items, segments and
 * extension attributes nest below. Every field starts null and stays null when its key is absent,
 * so each read needs a null check.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TotalsInformation {

    @SerializedName("grand_total")
    @Expose
    var grandTotal: Double? = null
    /**
     * Like each base_ field here, this is filled independently of its plain twin. Nothing in this
     * class keeps the two in step.
     */
    @SerializedName("base_grand_total")
    @Expose
    var baseGrandTotal: Double? = null
    @SerializedName("subtotal")
    @Expose
    var subtotal: Double? = null
    @SerializedName("base_subtotal")
    @Expose
    var baseSubtotal: Double? = null
    @SerializedName("discount_amount")
    @Expose
    var discountAmount: Double? = null
    @SerializedName("base_discount_amount")
    @Expose
    var baseDiscountAmount: Double? = null
    @SerializedName("subtotal_with_discount")
    @Expose
    var subtotalWithDiscount: Double? = null
    @SerializedName("base_subtotal_with_discount")
    @Expose
    var baseSubtotalWithDiscount: Double? = null
    @SerializedName("shipping_amount")
    @Expose
    var shippingAmount: Double? = null
    @SerializedName("base_shipping_amount")
    @Expose
    var baseShippingAmount: Double? = null
    @SerializedName("shipping_discount_amount")
    @Expose
    var shippingDiscountAmount: Double? = null
    @SerializedName("base_shipping_discount_amount")
    @Expose
    var baseShippingDiscountAmount: Double? = null
    @SerializedName("tax_amount")
    @Expose
    var taxAmount: Double? = null
    @SerializedName("base_tax_amount")
    @Expose
    var baseTaxAmount: Double? = null
    @SerializedName("shipping_tax_amount")
    @Expose
    var shippingTaxAmount: Double? = null
    @SerializedName("base_shipping_tax_amount")
    @Expose
    var baseShippingTaxAmount: Double? = null
    @SerializedName("subtotal_incl_tax")
    @Expose
    var subtotalInclTax: Double? = null
    @SerializedName("base_subtotal_incl_tax")
    @Expose
    var baseSubtotalInclTax: Double? = null
    @SerializedName("shipping_incl_tax")
    @Expose
    var shippingInclTax: Double? = null
    @SerializedName("base_shipping_incl_tax")
    @Expose
    var baseShippingInclTax: Double? = null
    @SerializedName("quote_currency_code")
    @Expose
    var quoteCurrencyCode: String? = null
    @SerializedName("base_currency_code")
    @Expose
    var baseCurrencyCode: String? = null
    @SerializedName("coupon_code")
    @Expose
    var couponCode: String? = null
    /**
     * This is an Int, so a fractional JSON value such as 2.5 makes Gson throw a
     * JsonSyntaxException and fail the whole parse.
     */
    @SerializedName("items_qty")
    @Expose
    var itemsQty: Int? = null
    @SerializedName("items")
    @Expose
    var items: List<Item>? = null
    /**
     * The elements are MainTotalSegment, a different type from the TotalSegment list inside
     * extensionAttributes, even though both use the key total_segments.
     */
    @SerializedName("total_segments")
    @Expose
    var totalSegments: List<MainTotalSegment>? = null
    @SerializedName("extension_attributes")
    @Expose
    var extensionAttributes: TotalExtensionAttributes? = null
    /**
     * Typed Any, so Gson stores whatever the JSON holds: a map, a list, a string, a Double or
     * null. Callers must check the runtime type before using it.
     */
    @SerializedName("weee_tax_applied_amount")
    @Expose
    var weeeTaxAppliedAmount: Any? = null

}
