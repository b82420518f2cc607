/*
 * Footer settings held by Menu: a support email, two link groups that both reuse Socialmedia, and
 * untyped field labels.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Footer {
    @SerializedName("support_email")
    @Expose
    var supportEmail : String? = null

    @SerializedName("socialmedia")
    @Expose
    var socialmedia : Socialmedia? = null

    @SerializedName("footer_icons")
    @Expose
    var footer_icons : Socialmedia? = null

    /**
     * List<Any> lets each label arrive in any JSON shape.
     */
    @SerializedName("field_labels")
    @Expose
    var fieldLabels : List<Any>? = null

}
