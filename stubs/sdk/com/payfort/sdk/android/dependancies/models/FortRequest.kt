// Stand-in for the Payfort Android SDK's FortRequest (the SDK is not served by any registry).
// Holds what the app puts in a payment request; the stand-in FortSdk never sends it anywhere.
package com.payfort.sdk.android.dependancies.models

class FortRequest {
    var requestMap: MutableMap<String, Any?> = HashMap()
    var isShowResponsePage: Boolean = false
}
