/*
 * Has the same title and BannerItem-list shape as Socialmedia, for a group of footer links, with
 * private setters on both fields.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class footerlinks {

    @SerializedName("title")
    @Expose
     var title: String? = null
        private set
    @SerializedName("data")
    @Expose
     var data: List<BannerItem>? = null
        private set

}
