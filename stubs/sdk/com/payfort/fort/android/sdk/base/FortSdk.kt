// Stand-in for the Payfort Android SDK's FortSdk (the SDK is not served by any registry).
// A billing service that is not rebuilt: it takes no payment. Every payment the app asks for is
// answered at once through the app's callback as a failed payment, so the app's failure path runs.
package com.payfort.fort.android.sdk.base

import android.app.Activity
import android.content.Context
import com.payfort.fort.android.sdk.base.callbacks.FortCallBackManager
import com.payfort.sdk.android.dependancies.base.FortInterfaces
import com.payfort.sdk.android.dependancies.models.FortRequest
import java.util.UUID

class FortSdk private constructor() {

    fun registerCallback(
        activity: Activity,
        fortRequest: FortRequest,
        environment: String,
        requestCode: Int,
        callbackManager: FortCallBackManager,
        showLoading: Boolean,
        callback: FortInterfaces.OnTnxProcessed
    ) {
        // The answer echoes the request's fields, as a payment response would
        val response = HashMap<String, Any>()
        for ((key, value) in fortRequest.requestMap) {
            if (value != null) response[key] = value
        }
        response["status"] = "failed"
        response["response_code"] = "failed"
        response["response_message"] = "Card payments are not available (Payfort stand-in)"
        callback.onFailure(response, response)
    }

    companion object {
        private val instance = FortSdk()

        @JvmStatic
        fun getInstance(): FortSdk = instance

        /** A random UUID made on first use and kept in the app's preferences. */
        @JvmStatic
        fun getDeviceId(context: Context?): String {
            val prefs = context!!.getSharedPreferences("payfort_stand_in", Context.MODE_PRIVATE)
            return prefs.getString("device_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
        }
    }
}
