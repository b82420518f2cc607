/*
 * Has no @SerializedName, so Gson uses the snake_case property names themselves as the JSON keys.
 */
package com.solsato.mystore.network.model.checkout

data class Data(
    val delivery_time: String,
    val is_guest: Boolean,
    val quote_id: String
)
