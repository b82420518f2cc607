/*
 * Request body that sends a list of item ids under the item_id key.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TenureRequest(

    @Expose
    @SerializedName("item_id")
    var itemId: List<String>? = null
)
