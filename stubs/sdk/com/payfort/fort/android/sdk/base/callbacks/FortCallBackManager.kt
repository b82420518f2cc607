// Stand-in for the Payfort Android SDK's FortCallBackManager (the SDK is not served by any registry).
// The stand-in FortSdk opens no payment screen, so there is never a result here to hand on.
package com.payfort.fort.android.sdk.base.callbacks

import android.content.Intent

interface FortCallBackManager {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    object Factory {
        fun create(): FortCallBackManager = object : FortCallBackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        }
    }
}
