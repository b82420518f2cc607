/*
 * Gson body carrying the current and new passwords under keys currentPassword and newPassword;
 * both must be non-null.
 */
package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatedPasswordInput(
    @SerializedName("currentPassword") @Expose var currentPassword: String,
    @SerializedName("newPassword") @Expose var newPassword: String
)
