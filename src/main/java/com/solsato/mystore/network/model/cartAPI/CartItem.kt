/*
 * Carries a cart item to and from JSON through Gson. The key for the cart is "quoteId" rather than
 * "quote_id". The Java-style aliases and setters all read and write the same four backing
 * properties, so a value set through either form is what gets serialized.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartItem {
    /**
     * Leaves every field null.
     */
    constructor()

    /** An item to add: its sku, quantity, cart and options (bundle choices), as some screens build it. */
    constructor(sku: String?, qty: Int?, quoteId: String?, productOption: Map<String, Any?>?) {
        mSku = sku
        mQty = qty
        mQuoteId = quoteId
        this.productOption = productOption
    }

    /**
     * No constructor sets this field; only setMItemId or direct assignment does.
     */
    @Expose
    @SerializedName("item_id")
    var mItemId: Int? = null

    @Expose
    @SerializedName("qty")
    var mQty: Int? = null

    @Expose
    @SerializedName("quoteId")
    var mQuoteId: String? = null

    @Expose
    @SerializedName("sku")
    var mSku: String? = null

    @Expose
    @SerializedName("product_option")
    var productOption: Map<String, Any?>? = null

    /** The members in the Java-style forms some screens use. */
    var MSku: String? @JvmName("MSkuOf") get() = mSku; @JvmName("MSkuTo") set(v) { mSku = v }
    /**
     * The renamed getter and setter avoid a JVM signature clash with the getMQty and setMQty that
     * mQty already generates.
     */
    var MQty: Int? @JvmName("MQtyOf") get() = mQty; @JvmName("MQtyTo") set(v) { mQty = v }
    var MQuoteId: String? @JvmName("MQuoteIdOf") get() = mQuoteId; @JvmName("MQuoteIdTo") set(v) { mQuoteId = v }
    /**
     * The JVM name differs from the setter that the mItemId property generates, so both can exist.
     */
    @JvmName("itemIdTo") fun setMItemId(value: Int?) { mItemId = value }
    @JvmName("qtyTo") fun setMQty(value: Int?) { mQty = value }
    @JvmName("quoteIdTo") fun setMQuoteId(value: String?) { mQuoteId = value }
    @JvmName("skuTo") fun setMSku(value: String?) { mSku = value }
    @JvmName("productOptionTo") fun setProductOption(value: Map<String, Any?>?) { productOption = value }
}
