package com.solsato.mystore.network.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
*This class is a data model of API response.
* This class will create a model of JSON Object.
* */
class ShippingInformation {

    /**
     * Stays null when the JSON has no addressInformation key.
     */
    @SerializedName("addressInformation")
    @Expose
    var addressInformation: AddressInformation? = null

}
