/*
 * Links a segment to its tax grand total details, each of which carries its own rates.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SegmentExtensionAttributes {
    /**
     * Stays null when the JSON has no tax_grandtotal_details key.
     */
    @SerializedName("tax_grandtotal_details")
    @Expose
    var taxGrandtotalDetails: List<TaxGrandtotalDetail>? = null

}
