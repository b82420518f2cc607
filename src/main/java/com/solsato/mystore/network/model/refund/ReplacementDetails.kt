/*
 * Groups a replacement's order id with the new_item and replaced_item lists of ReplacedProduct;
 * all three are nullable and stay null when their key is absent.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReplacementDetails {
    @SerializedName("new_item")
    @Expose
    var newItem: List<ReplacedProduct>? = null

    @SerializedName("replaced_item")
    @Expose
    var replacedItem: List<ReplacedProduct>? = null

    @SerializedName("replacement_order_id")
    @Expose
    var replacementOrderId: String? = null
}
