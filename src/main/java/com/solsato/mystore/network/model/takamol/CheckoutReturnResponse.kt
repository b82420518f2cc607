/*
 * Gson reads the JSON "status" key into status; body carries a plain boolean.
 */
package com.solsato.mystore.network.model.takamol

import com.google.gson.annotations.SerializedName

data class CheckoutReturnResponse(

    @SerializedName("status") val status: Status,
    val body: Boolean
)
