/*
 * Settings reply: a status plus a settings body that Gson maps from the JSON key body.
 */
package com.solsato.mystore.network.model.takamol.Login

import com.google.gson.annotations.SerializedName
import com.solsato.mystore.network.model.takamol.Status
import com.solsato.mystore.network.model.takamol.wishlist.SettingsBody

data class SettingsResponse(
    val status: Status,
    @SerializedName("body")
    val body: SettingsBody
)
