package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body that nests a single CartItem under the camel-case key cartItem.
 */
data class UpdateCart(
    @SerializedName("cartItem")
    @Expose
    var cartItem: CartItem
)
