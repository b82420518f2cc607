/*
 * Wraps a nullable SocialInfo that Gson reads from or writes to the "data" key.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.SerializedName

data class SocialInfoBody (
    @SerializedName("data")
    var socialInfo: SocialInfo?
)
