/*
 * Gson model holding the guest detail object under the JSON key guest_info; it stays null if
 * absent.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuestUserInfo(
    @SerializedName("guest_info") @Expose var guestUserInfoDetail: GuestUserInfoDetail? = null
) : Serializable
