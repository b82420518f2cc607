/*
 * Gson body holding a nullable list of product image strings under the productImages key.
 */
package com.solsato.mystore.network.model.refund

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class EditReturnBody(

        @SerializedName("productImages")
        @Expose
        var productImages: ArrayList<String>? = null

)
