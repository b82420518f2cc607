package com.solsato.mystore.network.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  Email request body
 */
class RequestEmailBody(@SerializedName("emailId") @Expose var emailId: String? = null)
