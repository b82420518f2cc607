// Stand-in for the Payfort Android SDK's FortInterfaces (the SDK is not served by any registry).
// Only the transaction callback the app implements.
package com.payfort.sdk.android.dependancies.base

interface FortInterfaces {

    interface OnTnxProcessed {
        fun onCancel(requestParamsMap: Map<String, Any>, responseMap: Map<String, Any>)
        fun onSuccess(requestParamsMap: Map<String, Any>, responseMap: Map<String, Any>)
        fun onFailure(requestParamsMap: Map<String, Any>, responseMap: Map<String, Any>)
    }
}
