/*
 * Wraps the registration details under the "customer" key; the field defaults to null.
 */
package com.solsato.mystore.network.model.authnetication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserRegisterInput(@SerializedName("customer") @Expose var registerInfo: UserRegisterInfo? = null
)
