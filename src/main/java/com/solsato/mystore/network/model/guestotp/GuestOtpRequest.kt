package com.solsato.mystore.network.model.guestotp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the guest's one-time code request: the guest's contact details under "data".
 */
class GuestOtpRequest {
    @SerializedName("data")
    @Expose
    var data: Data? = null
}
