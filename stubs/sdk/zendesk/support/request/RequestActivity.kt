// Stand-in for the Zendesk Support SDK's RequestActivity (the SDK is not served by any registry).
// Only the builder the app calls; there is no request screen.
package zendesk.support.request

class RequestActivity {

    companion object {
        @JvmStatic
        fun builder(): RequestUiConfig.Builder = RequestUiConfig.Builder()
    }
}
