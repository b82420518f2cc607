/*
 * Carries a product's flash-sale figures as read by Gson; all are nullable, and every percentage
 * except discountPercentage arrives as a string.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FlashSaleDetail {

    /**
     * Both deal times stay raw strings, and nothing here parses them.
     */
    @Expose
    @SerializedName("deals_end_in")
    val dealsEndIn: String? = null

    @Expose
    @SerializedName("deals_starts_at")
    val dealsStartsAt: String? = null

    @Expose
    @SerializedName("discount_percentage")
    val discountPercentage: Int? = null

    /**
     * Typed Any so Gson accepts any JSON shape here; a JSON number is read as a Double and a
     * string as a String.
     */
    @Expose
    @SerializedName("remaining_qty")
    val remainingQty: Any? = null

    @Expose
    @SerializedName("remaining_qty_in_percentage")
    val remainingQtyInPercentage: String? = null

    @Expose
    @SerializedName("sold_percentage")
    val soldPercentage: String? = null

    @Expose
    @SerializedName("sold_qty_in_percentage")
    val soldQtyInPercentage: String? = null

    @Expose
    @SerializedName("special_price")
    val specialPrice: String? = null

    /** Image of the sold/remaining bar of the flash sale. */
    @Expose
    @SerializedName("percentage_bar")
    val percentageBar: String? = null
}
