/*
 * Wraps the registration details, which Gson maps to the "data" key.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserRegisterBody(
    @SerializedName("data")
    @Expose
    var data:UserRegisterBodyInfo? = null

) {
    /** data in the get/set form some screens use. */
    @JvmName("dataOf") fun getData() = data
    /**
     * Renamed on the JVM so it doesn't clash with the property's generated setData setter.
     */
    @JvmName("dataTo") fun setData(value: UserRegisterBodyInfo?) { data = value }
}
