/*
 * Carries a nullable status and body whose setters are private, so outside code can only read
 * them.
 */
package com.solsato.mystore.network.model.takamol

import com.google.gson.annotations.SerializedName

class TakamolTokenResponse {
    @SerializedName("status")
    var status: Status? = null
        private set
    var body: Body? = null
        private set
}
