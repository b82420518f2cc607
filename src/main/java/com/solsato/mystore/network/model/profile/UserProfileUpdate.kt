/*
 * Gson body nesting the edited profile object under JSON key customer.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserProfileUpdate(
    @SerializedName("customer") @Expose var updatedProfileInfo: ProfileInfo
)
