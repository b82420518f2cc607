/*
 * A titled banner group; Banners holds five of these, each listing BannerItem entries under data.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Banner {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("data")
    @Expose
    var data: List<BannerItem>? = null
}
