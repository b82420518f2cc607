/*
 * Request body that sends a return reference id to the server under the JSON key return_key.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReturnCreationBody(
    @SerializedName("return_key")
    @Expose
    val returnReferenceId: String
)
