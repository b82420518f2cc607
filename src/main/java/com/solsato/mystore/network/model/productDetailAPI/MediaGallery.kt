/*
 * Pairs the large and thumb image strings of one gallery entry, both declared non-null.
 */
package com.solsato.mystore.network.model.productDetailAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MediaGallery(
    @Expose
    @SerializedName("large")
    var large: String,

    @Expose
    @SerializedName("thumb")
    var thumb: String
)
