package com.solsato.mystore.network.model.walletAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A choice of a wallet list filter: its label and the value sent as filter_options.
 */
class FilterOption {
    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("value")
    @Expose
    var value: String = ""
}
