/*
 * Gson model of a request with a request id and amount kept as text and a mobile number kept as an
 * integer, all nullable.
 */
package com.solsato.mystore.network.model.qitaf

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QitafTemplate {

    @SerializedName("requestId")
    @Expose
    var requestId: String? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: Int? = null

}
