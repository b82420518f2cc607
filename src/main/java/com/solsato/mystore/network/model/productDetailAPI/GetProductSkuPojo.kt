/*
 * Wraps the options object of the response in a single non-null property.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetProductSkuPojo(

    @Expose
    @SerializedName("options")
    val options: Options,
    )
