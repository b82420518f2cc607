/*
 * Groups the settings sections (menu, config, banners and footer) as Gson-mapped properties that
 * stay null when a key is absent from the JSON.
 */
package com.solsato.mystore.network.model.settingsAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingMenu {
    @SerializedName("menu")
    @Expose
     var menu: List<MenusItem>? = null
        /**
         * The private setter means app code can only read this value; Gson fills it by writing the
         * field directly.
         */
        private set

    @SerializedName("config")
    @Expose
    var config: Config? = null
        private set

    @SerializedName("banners")
    @Expose
    var banners: Banners? = null
        private set

    @SerializedName("footer")
    @Expose
    var footer: Footer? = null
        private set
}
