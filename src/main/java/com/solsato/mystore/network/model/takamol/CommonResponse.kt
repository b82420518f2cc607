package com.solsato.mystore.network.model.takamol

import com.google.gson.annotations.SerializedName

/**
 * Only status has an explicit JSON key. body is matched by its property name.
 */
data class CommonResponse(
    @SerializedName("status")

    val status: Status,

    val body: Body

) {
    /** The getter in the form some screens call it. */
    @JvmName("bodyOf") fun getBody() = body
}
