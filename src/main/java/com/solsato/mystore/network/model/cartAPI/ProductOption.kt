/*
 * Wraps the extension attributes under the extension_attributes key, which stays null when that
 * key is absent.
 */
package com.solsato.mystore.network.model.cartAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductOption {

    @SerializedName("extension_attributes")
    @Expose
    var extensionAttributes: ExtensionAttributes? = null

}
