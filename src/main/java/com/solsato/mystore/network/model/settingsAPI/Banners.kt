/*
 * Groups the banner sections of the settings payload by placement. Each JSON key maps to a Banner,
 * and a key absent from the response leaves its property null.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Banners {
    @SerializedName("banner")
    @Expose
    var banner: Banner? = null

    @SerializedName("top_split_carousel_banner")
    @Expose
    var top_split_carousel_banner: Banner? = null

    @SerializedName("down_split_carousel_banner")
    @Expose
    var down_split_carousel_banner: Banner? = null

    @SerializedName("full_screen_banner")
    @Expose
    var full_screen_banner: Banner? = null

    @SerializedName("split_screen_banner")
    @Expose
    var split_screen_banner: Banner? = null
}
