/*
 * Wraps a list of item ids under item_id, the same single key TenureRequest sends.
 */
package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class saveEDSProdDeatils(

    @Expose
    @SerializedName("item_id")
    var item_id: List<String>? = null



)
