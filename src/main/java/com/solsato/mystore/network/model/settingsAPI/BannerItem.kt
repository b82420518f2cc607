/*
 * Gson target for a single banner entry: its id, type, link text, description, category, slug and
 * three image sizes, all kept as nullable strings.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerItem {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("linktext")
    @Expose
    var linktext: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("categoryid")
    @Expose
    var categoryid: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    /**
     * The three image sizes are separate keys, so any one may be null while the others are set.
     */
    @SerializedName("largeimage")
    @Expose
    var largeimage: String? = null

    @SerializedName("mediumimage")
    @Expose
    var mediumimage: String? = null

    @SerializedName("smallimage")
    @Expose
    var smallimage: String? = null
}
