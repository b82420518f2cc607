package com.solsato.mystore.ui.fragments.cart

import android.widget.PopupWindow

/**
 * Stateless, so one shared instance can serve every popup it's set on.
 */
internal object PreorderPopUpBottomSheetOnDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Required override, no action needed.
    }
}
