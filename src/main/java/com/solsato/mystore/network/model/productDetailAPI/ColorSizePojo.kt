/*
 * Groups a list of OptionsItem with its label and id; of the three, only options is typed
 * non-null.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ColorSizePojo(

    @Expose
    @SerializedName("options")
    val options: List<OptionsItem>,

    @Expose
    @SerializedName("label")
    val label: String?,

    @Expose
    @SerializedName("id")
    val id: String?,

)
