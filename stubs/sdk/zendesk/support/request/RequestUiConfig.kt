// Stand-in for the Zendesk Support SDK's RequestUiConfig (the SDK is not served by any registry).
// Support requests are not rebuilt: show() only tells the user so.
package zendesk.support.request

import android.content.Context
import android.widget.Toast

class RequestUiConfig {

    class Builder {
        fun show(context: Context) {
            Toast.makeText(context, "Support requests are not available", Toast.LENGTH_SHORT).show()
        }
    }
}
