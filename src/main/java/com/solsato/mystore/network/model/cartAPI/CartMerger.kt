/*
 * Wraps one cart id under the JSON key "cartId"; it stays null until set.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartMerger {
    @Expose
    @SerializedName("cartId")
    var cartId: String? = null

}
