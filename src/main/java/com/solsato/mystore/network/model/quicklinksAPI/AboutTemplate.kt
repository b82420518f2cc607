package com.solsato.mystore.network.model.quicklinksAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A CMS page (about us, terms, privacy, FAQ ...): its title and HTML content.
 */
class AboutTemplate {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("content")
    @Expose
    var content: String? = null
}
