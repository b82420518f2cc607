/*
 * Wraps the bank_list JSON array of BankName entries, defaulting to an empty list when built
 * without arguments.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankNamesList (

        @SerializedName("bank_list")
        @Expose
        val list: List<BankName> = emptyList()
)
