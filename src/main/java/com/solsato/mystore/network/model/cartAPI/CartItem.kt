package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartItem {
    @Expose
    @SerializedName("item_id")
    var mItemId: Int? = null

    @Expose
    @SerializedName("qty")
    var mQty: Int? = null

    /**
     * Key is camelCase "quoteId", unlike "quote_id" in BagsListtResponse.
     */
    @Expose
    @SerializedName("quoteId")
    var mQuoteId: String? = null

    @Expose
    @SerializedName("sku")
    var mSku: String? = null

    /**
     * Kept as a loose map, not a typed ProductOption.
     */
    @Expose
    @SerializedName("product_option")
    var productOption: Map<String, Any>? = null
}
