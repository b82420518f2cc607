/*
 * Describes one tax group in a grand total: its amount, group id and the Rate entries that make it
 * up.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaxGrandtotalDetail {
    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    @SerializedName("group_id")
    @Expose
    var groupId: Int? = null

    /**
     * The rates list is null when the key is missing, so callers must check for null.
     */
    @SerializedName("rates")
    @Expose
    var rates: List<Rate>? = null

}
