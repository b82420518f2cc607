/*
 * Carries bank details as a free-form string-keyed map, which Gson serializes under the
 * "bank_details" key.
 */
package com.solsato.mystore.network.model.address.send

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BanksSend (
    @SerializedName("bank_details")
    @Expose
    var bankss:Map<String, Any>
)
