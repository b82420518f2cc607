/*
 * Holds a shipping address read from JSON. Each property has a private setter, so outside code can
 * only read it, and Gson sets the values by reflection.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Shipping {

    @SerializedName("firstname")
    @Expose
    var firstname: String? = null
        private set

    @SerializedName("telephone")
    @Expose
    var telephone: String? = null
        private set

    /**
     * The street comes as a list of strings, one per address line.
     */
    @SerializedName("street")
    @Expose
    var street: List<String>? = null
        private set

    @SerializedName("city")
    @Expose
    var city: String? = null
        private set

    @SerializedName("postCode")
    @Expose
    var postCode: String? = null
        private set
}
