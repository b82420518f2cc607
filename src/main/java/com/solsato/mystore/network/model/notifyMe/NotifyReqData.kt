/*
 * Wraps a DataItem so that it is serialized under the top-level JSON key "data".
 */
package com.solsato.mystore.network.model.notifyMe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotifyReqData(
    @SerializedName("data") @Expose
    var dataItem: DataItem
)
