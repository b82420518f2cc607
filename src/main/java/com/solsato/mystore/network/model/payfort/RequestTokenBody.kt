/*
 * Holds the body of a token request as six nullable string fields, each written under the
 * snake_case key kept in a private companion constant. A caller sets the fields and hands the
 * object to Gson, which writes each one under its annotated key.
 */
package com.solsato.mystore.network.model.payfort

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestTokenBody(
    @SerializedName(KEY_MERCHANT_IDENTIFIER) @Expose var merchantIdentifier: String? = null,
    @SerializedName(KEY_SERVICE_COMMAND) @Expose var serviceCommand: String? = null,
    @SerializedName(KEY_DEVICE_ID) @Expose var deviceId: String? = null,
    @SerializedName(KEY_LANGUAGE) @Expose var language: String? = null,
    @SerializedName(KEY_ACCESS_CODE) @Expose var accessCode: String? = null,
    @SerializedName(KEY_SIGNATURE) @Expose var signature: String? = null
) {

    /**
     * These constants are private yet usable in the constructor annotations, because a companion's
     * private members are visible inside its class.
     */
    companion object {

        private const val KEY_MERCHANT_IDENTIFIER = "merchant_identifier"
        private const val KEY_ACCESS_CODE = "access_code"
        private const val KEY_SERVICE_COMMAND = "service_command"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_SIGNATURE = "signature"
    }
}
