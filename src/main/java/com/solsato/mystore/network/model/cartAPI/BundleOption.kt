/*
 * Holds one bundle choice as Gson maps it.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BundleOption {
    @Expose
    @SerializedName("option_id")
    var optionId: Int? = null

    @Expose
    @SerializedName("option_qty")
    var optionQty: Int? = null

    /**
     * Every field stays null when its key is absent.
     */
    @Expose
    @SerializedName("option_selections")
    var optionSelections: List<Int>? = null
}
