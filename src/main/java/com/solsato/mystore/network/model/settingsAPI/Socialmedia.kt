/*
 * Pairs a social-media section title with its entries, which reuse BannerItem; both stay null when
 * the JSON omits them.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Socialmedia {
    @SerializedName("title")
    @Expose
    var title: String? = null
        private set
    @SerializedName("data")
    @Expose
    var data: List<BannerItem>? = null
        private set

}
