package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Item {
    @SerializedName("base_discount_amount")
    @Expose
    var baseDiscountAmount: Double? = null

    @SerializedName("base_price")
    @Expose
    var basePrice: Double? = null

    @SerializedName("base_price_incl_tax")
    @Expose
    var basePriceInclTax: Double? = null

    @SerializedName("base_row_total")
    @Expose
    var baseRowTotal: Double? = null

    @SerializedName("base_row_total_incl_tax")
    @Expose
    var baseRowTotalInclTax: Double? = null

    @SerializedName("base_tax_amount")
    @Expose
    var baseTaxAmount: Double? = null

    @SerializedName("discount_amount")
    @Expose
    var discountAmount: Double? = null

    @SerializedName("discount_percent")
    @Expose
    var discountPercent: Double? = null

    /**
     * The nested extension_attributes object is read into ItemsExtensionAttributes under that
     * class's own key mappings.
     */
    @SerializedName("extension_attributes")
    @Expose
    var extensionAttributes: ItemsExtensionAttributes? = null

    @SerializedName("item_id")
    @Expose
    var itemId: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * The options and weee_tax_applied values are kept as raw strings and are not parsed any
     * further here.
     */
    @SerializedName("options")
    @Expose
    var options: String? = null

    @SerializedName("price")
    @Expose
    var price: Double? = null

    @SerializedName("price_incl_tax")
    @Expose
    var priceInclTax: Double? = null

    /**
     * qty is an Int, like itemId, while the price and amount fields around it are Double.
     */
    @SerializedName("qty")
    @Expose
    var qty: Int? = null

    @SerializedName("row_total")
    @Expose
    var rowTotal: Double? = null

    @SerializedName("row_total_incl_tax")
    @Expose
    var rowTotalInclTax: Double? = null

    @SerializedName("row_total_with_discount")
    @Expose
    var rowTotalWithDiscount: Double? = null

    @SerializedName("tax_amount")
    @Expose
    var taxAmount: Double? = null

    @SerializedName("tax_percent")
    @Expose
    var taxPercent: Double? = null

    @SerializedName("weee_tax_applied")
    @Expose
    var weeeTaxApplied: String? = null

    @SerializedName("weee_tax_applied_amount")
    @Expose
    var weeeTaxAppliedAmount: Double? = null
}
